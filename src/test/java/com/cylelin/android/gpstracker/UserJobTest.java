/*
 * Drives the user screens end to end under Robolectric against the test server that ServerTestCase
 * provides. Each test logs in with loginAs, builds an activity through an ActivityController, and
 * taps views, menu items or dialog buttons. It then polls with waitFor until the screen or the
 * server's stored JSON shows the change. Screens receive the user they show as JSON in the "data"
 * extra, which userData builds from the store. To set up a case, a test edits server.store()
 * directly, then logs in again as another role and builds a fresh activity, so that screen reads
 * the new state when it is created.
 */
package com.cylelin.android.gpstracker;

import static com.cylelin.android.gpstracker.DeviceJobTest.assertStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
public class UserJobTest extends ServerTestCase {

    @Test
    public void adminListsUsersAndFollowsTheRowActions() throws Exception {
        loginAs("admin@example.com", "admin123");
        ActivityController<UserCollectionActivity> controller = Robolectric.buildActivity(UserCollectionActivity.class);
        UserCollectionActivity screen = controller.get();
        // Search is tapped before the server answers the list.
        synchronized (server.store()) {
            controller.setup();
            shadowOf(screen).clickMenuItem(R.id.action_search);
        }
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The signed-in admin is not listed.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        // text joins the texts of the given views with "|", so one assert covers the whole row;
        // the first row is the manager, store index 1.
        assertEquals("Prepaid Manager|manager@example.com|Mobile: 5550100002",
                text(row, R.id.txtName, R.id.txtEmail, R.id.txtMobileNumber));
        // A tap on the row opens the user's detail screen, while the row's btnUpdate opens that
        // user's device list; each start is checked with the user's name.
        row.performClick();
        assertStarted(screen, UserShowActivity.class, "Prepaid Manager");
        row.findViewById(R.id.btnUpdate).performClick();
        assertStarted(screen, DeviceCollectionActivity.class, "Prepaid Manager");
        // Back on the list, it is loaded again.
        server.store().getAsJsonArray("users").get(2).getAsJsonObject().addProperty("name", "Driver Two");
        controller.pause().stop().restart().resume();
        waitFor(() -> find(list, "Driver Two") != null);
        screen.findViewById(R.id.buttonAdd).performClick();
        assertEquals(UserActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // A device's users (for an admin, every user linked to it, himself too): no add button, no row button.
        Intent ofDevice = new Intent().putExtra("data", stored("devices").get(3).toString());
        UserCollectionActivity users = Robolectric.buildActivity(UserCollectionActivity.class, ofDevice).setup().get();
        RecyclerView usersList = users.findViewById(R.id.recyclerView);
        waitFor(() -> usersList.getAdapter() != null && usersList.getAdapter().getItemCount() == 3 && usersList.getChildCount() > 0);
        // In this mode the title changes, and both the add button and the row button are hidden.
        assertEquals("Assigned Users", users.getSupportActionBar().getTitle().toString());
        assertEquals(View.GONE, users.findViewById(R.id.buttonAdd).getVisibility());
        assertEquals(View.GONE, usersList.getChildAt(0).findViewById(R.id.btnUpdate).getVisibility());

        // A prepaid manager without user points may not add users.
        server.store().getAsJsonArray("users").get(1).getAsJsonObject().addProperty("userMaidenPoints", 0);
        loginAs("manager@example.com", "manager123");
        UserCollectionActivity managers = Robolectric.buildActivity(UserCollectionActivity.class).setup().get();
        assertEquals(View.GONE, managers.findViewById(R.id.buttonAdd).getVisibility());
    }

    @Test
    public void adminSeesAUserAttachesADeviceAndDeletesTheUser() throws Exception {
        loginAs("admin@example.com", "admin123");
        // userData(2) is the driver, who is user id 3 in the permission records below.
        Intent show = userData(2);
        ActivityController<UserShowActivity> controller = Robolectric.buildActivity(UserShowActivity.class, show).setup();
        UserShowActivity screen = controller.get();
        View card = screen.getWindow().getDecorView();
        // The wait is on the device count, which needs the server's answer; the driver has two
        // devices.
        waitFor(() -> ((TextView) card.findViewById(R.id.textTotalDevices)).getText().length() > 0);
        assertEquals("Driver User|user@example.com|Phone: 5550100003|2", text(card, R.id.txtLastName, R.id.txtEmail,
                R.id.txtContact, R.id.textTotalDevices));

        attach(screen, R.id.action_devices, "Car 3 (idle)");
        // Ticking the car in the devices picker must store a permission linking user 3 to device
        // 3.
        waitFor(() -> stored("permissions").toString().contains("{\"userId\":3,\"deviceId\":3}"));

        // The admin opens the edit screen and comes back.
        controller.pause().stop().restart().resume();
        // Delete first asks for confirmation; only the dialog's "Delete!" button removes the user,
        // after which the screen finishes and the user is gone from the store.
        screen.findViewById(R.id.btnDelete).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete!").performClick();
        waitFor(screen::isFinishing);
        assertFalse(stored("users").toString().contains("Driver User"));

        // A prepaid manager may not delete.
        loginAs("manager@example.com", "manager123");
        // The intent from the start of the test is reused; for the manager, btnDelete is hidden
        // while btnEdit still opens the edit screen for the same user.
        UserShowActivity managers = Robolectric.buildActivity(UserShowActivity.class, show).setup().get();
        assertEquals(View.GONE, managers.findViewById(R.id.btnDelete).getVisibility());
        managers.findViewById(R.id.btnEdit).performClick();
        assertStarted(managers, UserActivity.class, "Driver User");
    }

    @Test
    public void adminCreatesAUserAndAManagerEditsAttributesAndLinks() throws Exception {
        loginAs("admin@example.com", "admin123");
        // Without a "data" extra, the screen creates a new user.
        UserActivity create = Robolectric.buildActivity(UserActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.txtName)).setText("Fleet Clerk");
        ((EditText) create.findViewById(R.id.txtUserName)).setText("clerk");
        ((EditText) create.findViewById(R.id.txtEmail)).setText("clerk@example.com");
        ((EditText) create.findViewById(R.id.txtMobileNumber)).setText("5550100004");
        ((EditText) create.findViewById(R.id.txtPassword)).setText("clerk123");
        create.findViewById(R.id.btnUpdate).performClick();
        // The store held three users, so the new one is index 3 and gets user id 4, which the
        // permission checks below expect.
        waitFor(() -> stored("users").size() == 4);
        JsonObject clerk = stored("users").get(3).getAsJsonObject();
        // No field on the form sets deviceReadonly, yet the created user has it set to true.
        assertEquals("clerk@example.com|clerk123|true", clerk.get("email").getAsString() + "|"
                + clerk.get("password").getAsString() + "|" + clerk.get("deviceReadonly").getAsString());
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "User created successfully!") != null);
        // The create screen stays open after the success dialog and now works on the new user, so
        // its pickers link to user 4.
        attach(create, R.id.action_devices, "Car 3 (idle)");
        waitFor(() -> stored("permissions").toString().contains("{\"userId\":4,\"deviceId\":3}"));
        // The admin has no calendars: the notifications are listed all the same.
        attach(create, R.id.action_notifications, "Geofence Enter");
        waitFor(() -> stored("permissions").toString().contains("{\"userId\":4,\"notificationId\":1}"));

        // The prepaid manager edits the user it manages.
        loginAs("manager@example.com", "manager123");
        Intent edit = userData(2);
        ActivityController<UserActivity> editing = Robolectric.buildActivity(UserActivity.class, edit).setup();
        UserActivity editor = editing.get();
        // The manager leaves the screen and comes back to it.
        editing.pause().stop().restart().resume();
        // The attribute fragment loads after the menu tap, so the wait also requires its "New"
        // button to be shown.
        shadowOf(editor).clickMenuItem(R.id.action_attributes);
        waitFor(() -> editor.attributeFragment != null && editor.attributeFragment.getView() != null
                && find(editor.attributeFragment.getView(), "New") != null);
        find(editor.attributeFragment.getView(), "New").performClick();
        Dialog attribute = ShadowDialog.getLatestDialog();
        // The first attribute (speed unit) is chosen; its value is picked from the spinner's list.
        MaterialSpinner values = attribute.findViewById(R.id.spinnerValues);
        DeviceJobTest.pick(values, 0);
        // The spinner shows "km/h", while the value stored below is "kmh": the label and the saved
        // value differ.
        assertEquals("km/h", values.getText().toString());
        attribute.findViewById(R.id.btnUpdate).performClick();
        ((EditText) editor.findViewById(R.id.txtUserName)).setText("driver");
        editor.findViewById(R.id.btnUpdate).performClick();
        // The wait follows the screen's own btnUpdate, which saves the attribute together with the
        // new username.
        waitFor(() -> stored("users").get(2).getAsJsonObject().getAsJsonObject("attributes").has("speedUnit"));
        assertEquals("kmh", stored("users").get(2).getAsJsonObject().getAsJsonObject("attributes").get("speedUnit").getAsString());
        // The password was never typed on this screen and the extra had none, yet the stored
        // password is unchanged.
        assertEquals("driver|user1234", stored("users").get(2).getAsJsonObject().get("username").getAsString() + "|"
                + stored("users").get(2).getAsJsonObject().get("password").getAsString());

        attach(editor, R.id.action_groups, "Company: Delhi fleet");
        waitFor(() -> stored("permissions").toString().contains("{\"userId\":3,\"groupId\":1}"));
    }

    @Test
    public void pointsExpiryAndTokenOfAPrepaidManager() throws Exception {
        loginAs("admin@example.com", "admin123");
        Intent edit = userData(1);
        UserActivity editor = Robolectric.buildActivity(UserActivity.class, edit).setup().get();

        shadowOf(editor).clickMenuItem(R.id.action_manager_points);
        Dialog points = ShadowDialog.getLatestDialog();
        ((EditText) points.findViewById(R.id.txtUserMaidenPoints)).setText("7");
        ((EditText) points.findViewById(R.id.txtRemarks)).setText("top up");
        points.findViewById(R.id.btnUpdate).performClick();
        // body returns null until the request has been recorded, so it doubles as the wait
        // condition; the assert prints the body if it fails.
        waitFor(() -> body("users/updateUserPoints") != null);
        assertTrue(body("users/updateUserPoints"), body("users/updateUserPoints").contains("\"userMaidenPoints\":7"));

        shadowOf(editor).clickMenuItem(R.id.action_update_expiration);
        Dialog validity = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.set(2032, Calendar.MARCH, 15);
        ((DatePickerEditText) validity.findViewById(R.id.txtExpirationTime)).setDate(day);
        // setDate fills the picker field directly; updateValidity then opens a confirmation, and
        // its "Update" button sends the change.
        validity.findViewById(R.id.updateValidity).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Update").performClick();
        // The stored expiration must begin with the chosen day, whatever time part is added to it.
        waitFor(() -> stored("users").get(1).getAsJsonObject().get("expirationTime").getAsString().startsWith("2032-03-15"));

        shadowOf(editor).clickMenuItem(R.id.action_generate_public_token);
        waitFor(() -> find(editor.getWindow().getDecorView(), "Copy") != null);
        find(editor.getWindow().getDecorView(), "Copy").performClick();
        ClipboardManager clipboard = (ClipboardManager) editor.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied token must be 36 characters of lowercase hex digits and dashes, the textual
        // length of a UUID.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().matches("[0-9a-f-]{36}"));

        // The prepaid manager extends a prepaid user's validity with points.
        server.store().getAsJsonArray("users").get(2).getAsJsonObject().addProperty("prepaid", true);
        // The driver is marked prepaid in the store before loginAs and before the screen is built,
        // so both see it.
        loginAs("manager@example.com", "manager123");
        Intent own = userData(2);
        UserActivity managers = Robolectric.buildActivity(UserActivity.class, own).setup().get();
        shadowOf(managers).clickMenuItem(R.id.action_extend_expiration);
        Dialog extend = ShadowDialog.getLatestDialog();
        extend.findViewById(R.id.extendValidity).performClick();
        // extendValidity opens a confirmation; its "Extend" button sends the request, whose body
        // names user 3, the driver.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Extend").performClick();
        waitFor(() -> body("users/extendUserExpirationTime") != null);
        assertTrue(body("users/extendUserExpirationTime").contains("\"userId\":3"));
    }

    /** Opens an attach picker from the menu and checks one item. */
    static void attach(FragmentBindingHelper screen, int menuItem, String item) throws InterruptedException {
        shadowOf(screen).clickMenuItem(menuItem);
        // find returns the view carrying the item's text, so its parent is the row, and that row's
        // circleCheckBox is what gets ticked; the wait covers the picker fragment loading its
        // list.
        waitFor(() -> screen.modelFragment != null && screen.modelFragment.getView() != null
                && find(screen.modelFragment.getView(), item) != null);
        ((View) find(screen.modelFragment.getView(), item).getParent()).findViewById(R.id.circleCheckBox).performClick();
    }

    /** The user as the server sends it, as the screens hand it on. */
    private Intent userData(int index) {
        JsonObject user = stored("users").get(index).getAsJsonObject();
        user.remove("password");
        return new Intent().putExtra("data", user.toString());
    }

    private String body(String path) {
        // Only the first request whose path starts with "/api/" plus the given path is read, or
        // null if none was made; the body buffer is cloned because reading an Okio buffer consumes
        // it, so repeated calls see the same text.
        return server.requests().stream().filter(r -> r.getPath().startsWith("/api/" + path)).findFirst()
                .map(r -> r.getBody().clone().readUtf8()).orElse(null);
    }
}
