/*
 * Drives the dashboard's navigation drawer and options menu through Robolectric against the test
 * server from ServerTestCase. Each test starts with the dashboard helper, which logs in, builds
 * the activity, and waits until the devices list has rows and the app states hold an FCM id, so
 * later requests start from a settled session. Drawer items are fired through the NavigationView
 * menu by tap. SweetAlert confirmations are checked and clicked through confirmButton, which reads
 * only the latest dialog, so each check must come right after the tap that opens it.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cylelin.android.gpstracker.utils.SettingsStore;
import com.millitrack.rgms.gpstracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DrawerJobTest extends ServerTestCase {

    /**
     * Logs in, then builds and fully sets up a fresh DashboardActivity. It returns only once the
     * device list shows at least one row and the app states serialize with an fcmId key, so
     * callers always act on a loaded screen.
     */
    private DashboardActivity dashboard(String email, String password) throws InterruptedException {
        loginAs(email, password);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        RecyclerView list = dashboard.findViewById(R.id.devicesList);
        // The list fills from a server answer, so its row count stays zero until that answer has
        // been handled.
        waitFor(() -> list.getChildCount() > 0);
        // The FCM token's answer is handled before a test drops the session (loginAs cleared the id).
        waitFor(() -> SettingsStore.createGson().toJsonTree(SettingsStore.getAppStates()).getAsJsonObject().has("fcmId"));
        return dashboard;
    }

    /**
     * Performs the drawer menu action directly by its id without opening the drawer; 0 passes no
     * extra menu flags.
     */
    private static void tap(DashboardActivity dashboard, int item) {
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    /** The confirm button of the latest alert, after checking its text. */
    private static TextView confirmButton(String text) {
        // Reads from whichever dialog was shown last, so it must be called right after the action
        // that opens the alert, before any other dialog appears.
        TextView button = ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button);
        assertEquals(text, button.getText().toString());
        return button;
    }

    @Test
    public void logoutFromTheDrawerAndAnyUnauthorizedAnswerLeadBackToLogin() throws Exception {
        // Logging out must both clear the locally stored token and remove the token from the first
        // user record held by the server.
        DashboardActivity dashboard = dashboard("admin@example.com", "admin123");
        tap(dashboard, R.id.nav_logout);
        confirmButton("Logout!").performClick();
        // The dashboard finishes only after the logout answer is handled, so the test waits for it
        // before reading the started activity.
        waitFor(() -> dashboard.isFinishing());
        // getNextStartedActivity consumes the recorded intent, so each launch can be checked only
        // once.
        assertEquals(LoginActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertNull(SettingsStore.getUser().getToken());
        assertFalse(server.store().getAsJsonArray("users").get(0).getAsJsonObject().has("token"));

        // A session the server no longer knows: the next answer is 401 and the user is sent to log in.
        DashboardActivity again = dashboard("user@example.com", "user1234");
        // Index 2 in the server's users array is this user's record; removing its token makes the
        // server reject the session on the next request.
        server.store().getAsJsonArray("users").get(2).getAsJsonObject().remove("token");
        // The refresh listener is read from the SwipeRefreshLayout's private mListener field and
        // called directly, which runs the same refresh a swipe would, without a touch gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(again.findViewById(R.id.swipeRefresh0), "mListener").onRefresh();
        waitFor(() -> again.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertNull(SettingsStore.getUser().getToken());
    }

    @Test
    public void drawerAndMenuItemsOfAPrepaidManager() throws Exception {
        DashboardActivity dashboard = dashboard("manager@example.com", "manager123");
        // My points (job 31).
        shadowOf(dashboard).clickMenuItem(R.id.action_my_points);
        // The points dialog is the latest dialog right after the menu click. The fields and shown
        // arrays are matched by index, so both must keep the same length and order.
        Dialog points = ShadowDialog.getLatestDialog();
        int[] fields = {R.id.dialogHeader, R.id.txtUserMaidenPoints, R.id.txtUserRenewalPoints, R.id.txtDeviceMaidenPoints, R.id.txtDeviceRenewalPoints};
        String[] shown = {"My Points", "5", "3", "8", "4"};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(shown[i], ((TextView) points.findViewById(fields[i])).getText().toString());
        }

        // Call us (job 38): the number of the admin who manages them is asked for again and dialled.
        tap(dashboard, R.id.nav_call_us);
        // The dial intent starts only after the number is fetched again from the server, so the
        // test waits until an activity is recorded before consuming it.
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        assertEquals("tel:5550100001", shadowOf(dashboard).getNextStartedActivity().getDataString());

        // Privacy policy and terms (job 40) open their pages.
        tap(dashboard, R.id.nav_privacy_policy);
        // Only the prefix is compared because a dc query value is appended after it.
        assertTrue(shadowOf(dashboard).getNextStartedActivity().getDataString().startsWith("http://tracking.example/flavor/static/app/privacy-policy.htm?dc="));
        tap(dashboard, R.id.nav_terms_conditions);
        assertTrue(shadowOf(dashboard).getNextStartedActivity().getDataString().startsWith("http://tracking.example/flavor/static/app/terms-conditions.htm?dc="));

        // Notifications opens the notification list.
        tap(dashboard, R.id.nav_notifications);
        assertEquals(NotificationCollectionActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        // Back with the drawer closed asks before leaving (job 41).
        dashboard.onBackPressed();
        // Here confirmButton only checks the alert's button text; the button is not clicked, so
        // the activity stays open.
        confirmButton("Exit!");
    }
}
