/*
 * Covers the device screens: the admin's device list with its row actions, a user's assigned
 * devices and a prepaid manager adding a device and setting its accumulators. It also covers an
 * admin editing a device's expiry, attaching a driver and deleting, and the manager's narrower
 * rights. Each check compares what the screens show, start or send with what lands in the server's
 * JSON store, read back through stored(). The static helpers pick and assertStarted carry the
 * spinner selection and the started-screen assertion that several steps repeat.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.millitrack.rgms.gpstracker.R;

import io.blackbox_vision.datetimepickeredittext.view.DatePickerEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DeviceJobTest extends ServerTestCase {

    @Test
    public void adminListsDevicesAndFollowsTheRowActions() throws Exception {
        loginAs("admin@example.com", "admin123");
        // The controller is only built here so that setup can run inside the synchronized block
        // below.
        ActivityController<DeviceCollectionActivity> controller = Robolectric.buildActivity(DeviceCollectionActivity.class);
        DeviceCollectionActivity screen = controller.get();
        // Search tapped before the server answers the first load finds nothing to search yet.
        synchronized (server.store()) {
            controller.setup();
            shadowOf(screen).clickMenuItem(R.id.action_search);
        }
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waits for all 5 devices and for at least one laid-out row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5 && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        // The expected text is the five fields joined by "|".
        assertEquals("Truck 1 (moving)|ID: 1|IMEI: 860000000000001|VTS: 5550200001|Contact: 5550300001",
                text(row, R.id.txtName, R.id.txtId, R.id.txtIMEI, R.id.txtDeviceContact, R.id.txtContact));
        // A plain tap opens the device's details, the row button its users, and a long press the
        // map.
        row.performClick();
        assertStarted(screen, DeviceShowActivity.class, "Truck 1 (moving)");
        row.findViewById(R.id.btnUpdate).performClick();
        assertStarted(screen, UserCollectionActivity.class, "Truck 1 (moving)");
        row.performLongClick();
        // The map screen starts later than the tap, so it is awaited.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertStarted(screen, MapPerDeviceActivity.class, "Truck 1 (moving)");

        // A user's assigned devices: no add button and no row button.
        Intent assigned = new Intent().putExtra("data", stored("users").get(2).toString());
        // Given a user in "data", index 2 of the users array, the list shows that user's assigned
        // devices instead of all of them.
        DeviceCollectionActivity mine = Robolectric.buildActivity(DeviceCollectionActivity.class, assigned).setup().get();
        RecyclerView mineList = mine.findViewById(R.id.recyclerView);
        // That user has two assigned devices.
        waitFor(() -> mineList.getAdapter() != null && mineList.getAdapter().getItemCount() == 2 && mineList.getChildCount() > 0);
        assertEquals("Assigned Devices", mine.getSupportActionBar().getTitle().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.buttonAdd).getVisibility());
        assertEquals(View.GONE, mineList.getChildAt(0).findViewById(R.id.btnUpdate).getVisibility());
    }

    @Test
    public void prepaidManagerAddsADeviceInAGroupAndSetsItsAccumulators() throws Exception {
        // The manager's account type hides the expiry field on the add screen.
        loginAs("manager@example.com", "manager123");
        DeviceActivity add = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        assertEquals(View.GONE, add.findViewById(R.id.txtExpirationTime).getVisibility());
        ((EditText) add.findViewById(R.id.txtName)).setText("Bus 6");
        ((EditText) add.findViewById(R.id.txtIMEI)).setText("860000000000006");
        ((EditText) add.findViewById(R.id.txtDeviceContact)).setText("5550200006");
        ((EditText) add.findViewById(R.id.txtMobileNumber)).setText("5550300006");
        // Position 2 in the popup list picks the category saved below as "bus".
        pick(add.findViewById(R.id.spinnerCategory), 2);

        // Groups load asynchronously; the picker must not be opened before they arrive.
        waitFor(() -> add.groups != null);
        add.findViewById(R.id.spinnerGroup).performClick();
        // The group field starts GroupSelectActivity for a result rather than showing a dropdown.
        Intent pickGroup = shadowOf(add).getNextStartedActivity();
        GroupSelectActivity picker = Robolectric.buildActivity(GroupSelectActivity.class, pickGroup).setup().get();
        ((View) find(picker.container, "Delhi fleet").getParent()).findViewById(R.id.node_selector).performClick();
        // The picker's result intent is fed back to the add screen, as returning from it would do.
        shadowOf(add).receiveResult(pickGroup, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("Delhi fleet", ((TextView) add.findViewById(R.id.spinnerGroup)).getText().toString());

        add.findViewById(R.id.btnUpdate).performClick();
        // A sixth stored device means the create request has been handled.
        waitFor(() -> stored("devices").size() == 6);
        JsonObject saved = stored("devices").get(5).getAsJsonObject();
        // groupId 1 is the group picked as "Delhi fleet".
        assertEquals("Bus 6|860000000000006|5550200006|5550300006|bus|1", saved.get("name").getAsString() + "|"
                + saved.get("uniqueId").getAsString() + "|" + saved.get("phone").getAsString() + "|" + saved.get("contact").getAsString()
                + "|" + saved.get("category").getAsString() + "|" + saved.get("groupId").getAsString());
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Device created successfully!") != null);

        // The new device has id 6, which the accumulators request path below uses.
        shadowOf(add).clickMenuItem(R.id.action_accumulators);
        Dialog accumulators = ShadowDialog.getLatestDialog();
        ((EditText) accumulators.findViewById(R.id.txtDeviceDistance)).setText("150");
        ((EditText) accumulators.findViewById(R.id.txtDeviceHours)).setText("2");
        accumulators.findViewById(R.id.btnUpdate).performClick();
        waitFor(() -> server.requests().stream().anyMatch(r -> r.getPath().startsWith("/api/devices/6/accumulators")));
        // The recorded body buffer is cloned because reading it would otherwise consume it.
        String body = server.requests().stream().filter(r -> r.getPath().startsWith("/api/devices/6/accumulators"))
                .findFirst().get().getBody().clone().readUtf8();
        // Input units are converted: 150 km becomes 150000.0 metres and 2 hours becomes 2 × 3600 ×
        // 1000 = 7200000 ms.
        assertTrue(body, body.contains("\"totalDistance\":150000.0") && body.contains("\"hours\":7200000"));

        // An administrator edits a device and sets its expiry.
        loginAs("admin@example.com", "admin123");
        // Index 1 is "Van 2 (stopped)"; opening DeviceActivity with data switches it to editing.
        Intent edit = new Intent().putExtra("data", stored("devices").get(1).toString());
        DeviceActivity editor = Robolectric.buildActivity(DeviceActivity.class, edit).setup().get();
        EditText name = editor.findViewById(R.id.txtName);
        assertEquals("Van 2 (stopped)", name.getText().toString());
        name.setText("Van 2");
        Calendar day = Calendar.getInstance();
        // Calendar months count from 0, hence the constant instead of 1.
        day.set(2031, Calendar.JANUARY, 31);
        ((DatePickerEditText) editor.findViewById(R.id.txtExpirationTime)).setDate(day);
        editor.findViewById(R.id.btnUpdate).performClick();
        // The edit is confirmed by the stored name changing.
        waitFor(() -> stored("devices").get(1).getAsJsonObject().get("name").getAsString().equals("Van 2"));
        JsonObject van = stored("devices").get(1).getAsJsonObject();
        // Fields left alone, such as the category, keep their stored values.
        assertEquals("van", van.get("category").getAsString());
        // Only the date prefix is checked, since the stored value also carries a time part.
        assertTrue(van.get("expirationTime").getAsString().startsWith("2031-01-31"));
    }

    @Test
    public void adminAttachesADriverToADeviceAndDeletesIt() throws Exception {
        loginAs("admin@example.com", "admin123");
        Intent show = new Intent().putExtra("data", stored("devices").get(2).toString());
        DeviceShowActivity screen = Robolectric.buildActivity(DeviceShowActivity.class, show).setup().get();
        // The expected value joins name, model and category with "|".
        assertEquals("Car 3 (idle)|Model: tk103|Category: car", text(screen.getWindow().getDecorView(),
                R.id.txtName, R.id.txtDeviceModel, R.id.txtVehicleCategory));

        UserJobTest.attach(screen, R.id.action_drivers, "Ravi Kumar");
        // Attaching a driver stores a permission record linking device 3 with driver 1.
        waitFor(() -> stored("permissions").toString().contains("{\"deviceId\":3,\"driverId\":1}"));

        screen.findViewById(R.id.btnDelete).performClick();
        // Deleting asks for confirmation first; the dialog's "Delete!" button confirms.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete!").performClick();
        // The screen finishes once the delete has been handled, so the store can then be checked.
        waitFor(screen::isFinishing);
        assertFalse(stored("devices").toString().contains("Car 3"));

        // A prepaid manager may not delete.
        loginAs("manager@example.com", "manager123");
        // The same device opened under the manager's session.
        DeviceShowActivity managers = Robolectric.buildActivity(DeviceShowActivity.class, show).setup().get();
        assertEquals(View.GONE, managers.findViewById(R.id.btnDelete).getVisibility());
        managers.findViewById(R.id.btnEdit).performClick();
        assertStarted(managers, DeviceActivity.class, "Car 3 (idle)");
    }

    /** Opens the spinner's list as a tap does and picks the row at listPosition (the selected item is not listed). */
    static void pick(MaterialSpinner spinner, int listPosition) {
        // Runs pending main-thread work first so the spinner is populated before its popup opens.
        shadowOf(Looper.getMainLooper()).idle();
        // An ACTION_UP touch is what opens the popup, as a tap would.
        spinner.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ((ListView) spinner.getPopupWindow().getContentView()).performItemClick(null, listPosition, listPosition);
    }

    static void assertStarted(Activity from, Class<?> screen, String dataPart) {
        // getNextStartedActivity removes the intent it returns, so successive calls check
        // successive starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The data extra doubles as the failure message.
        assertTrue(next.getStringExtra("data"), next.getStringExtra("data").contains(dataPart));
    }
}
