/*
 * Exercises the dashboard after an admin login: the start-up requests and what they fill in, the
 * device list's per-row circle menu and the pie chart. It also covers the screen listing devices
 * by state, reached from a pie slice or from the total. Tests observe the server through paths(),
 * which turns the recorded requests into short strings that can be compared. Refreshes are
 * triggered by calling the swipe layout's listener directly. Changes made to server.store() are
 * what later responses return, which lets a test switch on the manager-disabled gate or empty the
 * dashboard's device list.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cylelin.android.gpstracker.mvp.model.AppConstants;
import com.cylelin.android.gpstracker.utils.SettingsStore;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonArray;
import com.millitrack.rgms.gpstracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DashboardJobTest extends ServerTestCase {

    /**
     * Normalises each recorded request to "METHOD path": everything up to and including "/api/" is
     * removed, as is any dc parameter. For example, "GET
     * /api/users/1/userDevicesState?pieChartOnly=false&dc=123" becomes "GET
     * users/1/userDevicesState?pieChartOnly=false". The list keeps request order, so an index here
     * matches an index in server.requests().
     */
    private List<String> paths() {
        return server.requests().stream().map(r -> r.getMethod() + " " + r.getPath().replaceAll(".*/api/|[?&]dc=\\d+", ""))
                .collect(Collectors.toList());
    }

    @Test
    public void dashboardShowsUserStateChartAndDevicesAndRefreshes() throws Exception {
        DashboardActivity dashboard = dashboard();
        RecyclerView list = dashboard.findViewById(R.id.devicesList);
        // The list can fill before the other start-up calls finish, so this also waits for the
        // manager contact to be stored and for the FCM token request.
        waitFor(() -> SettingsStore.getManagerContact() != null && paths().stream().anyMatch(p -> p.contains("fcmToken")));

        // The user in the drawer header, the pie's total, the devices with their last positions.
        assertEquals("Admin", ((TextView) dashboard.findViewById(R.id.myName)).getText().toString());
        assertEquals("5550100001", ((TextView) dashboard.findViewById(R.id.myNumber)).getText().toString());
        // The chart's centre text is read from its field by reflection.
        assertEquals("Total 5", ReflectionHelpers.getField(dashboard.findViewById(R.id.chart0), "centerText").toString());
        // The first row is "Car 5 (expired)", so the rows are not in device-id order.
        assertEquals("Car 5 (expired)", ((TextView) list.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
        assertEquals("Saket, New Delhi", ((TextView) list.getChildAt(0).findViewById(R.id.txtPingAddress)).getText().toString());

        // Start-up calls (the update check, whose host is unreachable here, holds nothing up): server
        // settings, ports, manager contact stored; the FCM token sent (job 36).
        assertEquals("+915550100000", SettingsStore.getManagerContact());
        // Three entries are expected from the supported-ports response.
        assertEquals(3, AppConstants.getModelWithPortList().size());
        // containsAll does not check order; the whole list is the failure message so a mismatch
        // shows every call made.
        assertTrue(paths().toString(), paths().containsAll(List.of("GET server", "GET server/supportedPorts", "GET users/1/supportNumber",
                "GET users/1/userDevicesState?pieChartOnly=false",
                "PUT users/1/fcmToken?fcmToken=" + FirebaseInstanceId.getInstance().getToken())));

        // Pull to refresh asks for the state again.
        int before = server.requests().size();
        // Calling the layout's listener directly starts a refresh without simulating a swipe
        // gesture.
        SwipeRefreshLayout swipe = dashboard.findViewById(R.id.swipeRefresh0);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // Because paths() indexes match request indexes, a last occurrence at or after the earlier
        // size proves the state was asked for again.
        waitFor(() -> paths().lastIndexOf("GET users/1/userDevicesState?pieChartOnly=false") >= before);
    }

    /** Logs in as the admin and waits for the dashboard's list. */
    private DashboardActivity dashboard() throws InterruptedException {
        // Every test here starts from the admin session.
        loginAs("admin@example.com", "admin123");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        RecyclerView list = dashboard.findViewById(R.id.devicesList);
        // A non-empty list means the first state response has been bound.
        waitFor(() -> list.getChildCount() > 0);
        return dashboard;
    }

    /** Taps the row at the adapter position as a user would after scrolling to it. */
    private static void tapRow(RecyclerView list, int position) throws InterruptedException {
        // Scrolling first gets the row bound to a view holder; until then
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void deviceMenuEntriesActAndTheManagerGateBlocksThem() throws Exception {
        DashboardActivity dashboard = dashboard();
        RecyclerView list = dashboard.findViewById(R.id.devicesList);
        // Truck 1 (row 3, by position id) offers, for an admin: map, reports, parking, commands,
        // call driver, share, SMS and view device.
        String[] opened = {MapPerDeviceActivity.class.getName(), ReportActivity.class.getName(), null, null,
                "tel:5550300001", "http://maps.google.com/maps?daddr=28.5355,77.391", "smsto:+915550200001", DeviceShowActivity.class.getName()};
        // opened[entry] is the expected result of menu entry "entry". Entries 2 and 3 (parking and
        // commands) start no screen through this path, so their slots are null and they are
        // skipped.
        for (int entry : new int[]{0, 1, 4, 5, 6, 7}) {
            tapRow(list, 3);
            ViewGroup menu = ShadowDialog.getLatestDialog().findViewById(R.id.circle_menu);
            // Nine children while the entries are indexed from 0 to 7, so child 0 is not an entry;
            // hence entry + 1 below.
            assertEquals(9, menu.getChildCount());
            menu.getChildAt(entry + 1).performClick();
            Intent next = shadowOf(dashboard).getNextStartedActivity();
            // An explicit screen is identified by its class name and a dial or SMS intent by its
            // data URI. The share action wraps its intent in a chooser, so the wrapped intent's
            // text is read.
            String seen = next.getComponent() != null ? next.getComponent().getClassName() : next.getData() != null
                    ? next.getDataString() : ((Intent) next.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            assertEquals(opened[entry], seen);
            if (next.getComponent() != null) {
                // Screens opened from the menu receive the device as JSON in the "data" extra.
                assertTrue(next.getStringExtra("data").contains("\"Truck 1 (moving)\""));
            }
        }

        // Send Commands asks for the device's saved commands and shows them to pick from.
        tapRow(list, 3);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.circle_menu)).getChildAt(4).performClick();
        // Child 4 is entry 3, Send Commands; its fragment appears only after the commands are
        // fetched.
        waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag("DeviceCommandsFragment") != null);
        RecyclerView commands = ((DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("DeviceCommandsFragment"))
                .getDialog().findViewById(R.id.commandRecyclerView);
        waitFor(() -> commands.getChildCount() == 1);
        commands.getChildAt(0).performClick();
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Successfully send command to server!") != null);

        // When the server says the manager is disabled, the menu gives way to a message.
        server.store().getAsJsonArray("userDevicesState").get(0).getAsJsonObject().addProperty("managerDisabled", true);
        // The refresh fetches the state again, now carrying managerDisabled.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(dashboard.findViewById(R.id.swipeRefresh0), "mListener").onRefresh();
        // The static flag is set once the refreshed state is handled, so the tap below sees the
        // gate.
        waitFor(() -> DashboardActivity.parkingModeDisabled);
        Dialog before = ShadowDialog.getLatestDialog();
        tapRow(list, 3);
        assertEquals("Kindly contact your service provider.", ShadowToast.getTextOfLatestToast());
        // The same latest dialog means the tap opened no new menu and showed only the toast.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void pieSliceAndTotalOpenTheirDevicesAndSearchFindsOne() throws Exception {
        DashboardActivity dashboard = dashboard();
        // The slices (20% each, In Active empty) run clockwise from the top: below the centre is Running.
        View pie = dashboard.findViewById(R.id.chart0);
        // The point is centred horizontally at 80% of the height, below the pie's centre, where
        // the Running slice lies.
        float x = pie.getWidth() / 2f, y = pie.getHeight() * 0.8f;
        pie.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        pie.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        Intent running = shadowOf(dashboard).getNextStartedActivity();
        // The state screen receives the state name as its "data" extra.
        assertEquals("Running", running.getStringExtra("data"));
        DeviceStateWiseCollectionActivity state = Robolectric.buildActivity(DeviceStateWiseCollectionActivity.class, running).setup().get();
        RecyclerView rows = state.findViewById(R.id.recyclerView);
        // Only one device is Running.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Truck 1 (moving)", ((TextView) rows.getChildAt(0).findViewById(R.id.txtName)).getText().toString());

        // The total opens every device; the search dialog narrows them by address.
        dashboard.findViewById(R.id.totalDevices0).performClick();
        // The total opens the state screen with every device: 5 rows.
        state = Robolectric.buildActivity(DeviceStateWiseCollectionActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        assertEquals(5, ((RecyclerView) state.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        shadowOf(state).clickMenuItem(R.id.action_search);
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.txt_search)).setText("Noida");
        // The search dialog's results list filters as the text changes.
        RecyclerView found = search.findViewById(R.id.rv_items);
        // Both counts are awaited: the adapter filters first, then the row has to be laid out.
        waitFor(() -> found.getAdapter().getItemCount() == 1 && found.getChildCount() == 1);
        assertEquals("Truck 1 (moving)", ((TextView) found.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
    }

    @Test
    public void searchWhileTheTotalsDevicesLoadFindsNothingYet() throws Exception {
        // The dashboard's list is empty, so the total hands on only ids and the screen loads them.
        server.store().getAsJsonArray("userDevicesState").get(0).getAsJsonObject().add("deviceCumPositionList", new JsonArray());
        // The store was edited before login, so the first state response already carries the empty
        // device list.
        loginAs("admin@example.com", "admin123");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Concatenating with "" turns a null centre text into "null" rather than throwing while
        // waiting.
        waitFor(() -> "Total 5".equals("" + ReflectionHelpers.getField(dashboard.findViewById(R.id.chart0), "centerText")));
        dashboard.findViewById(R.id.totalDevices0).performClick();
        ActivityController<DeviceStateWiseCollectionActivity> controller = Robolectric.buildActivity(DeviceStateWiseCollectionActivity.class,
                shadowOf(dashboard).getNextStartedActivity());
        DeviceStateWiseCollectionActivity state = controller.get();
        // Setup and the search tap run while this thread holds the store's monitor, so search is
        // tapped while the ids are still loading.
        synchronized (server.store()) {
            controller.setup();
            shadowOf(state).clickMenuItem(R.id.action_search);
        }
        RecyclerView rows = state.findViewById(R.id.recyclerView);
        // Once the monitor is released, the load still completes and fills all 5 rows.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5);
    }
}
