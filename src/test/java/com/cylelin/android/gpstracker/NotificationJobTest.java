/*
 * Covers the notification list as a manager: the seeded entry, creating an alarm notification with
 * two alarm types, clearing those types again, switching SMS on for an existing entry, deleting by
 * long press, and saving a new entry without changes. Rows are compared as "|"-joined strings of
 * the visible views from row, and the server's notifications array is checked as JSON text. The
 * choose helper, also used by GeofenceJobTest, sets MaterialSpinner values by their shown text.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.millitrack.rgms.gpstracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationJobTest extends ServerTestCase {

    @Test
    public void managerCreatesEditsAndDeletesNotifications() throws Exception {
        loginAs("manager@example.com", "manager123");
        NotificationCollectionActivity screen = Robolectric.buildActivity(NotificationCollectionActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertEquals("Geofence Enter|Calendar: Weekdays|All Devices: NO|Web: YES|SMS: NO|Mail: NO|FCM: YES", row(list, 0));

        screen.findViewById(R.id.buttonAdd).performClick();
        // The dialog may not be shown or fully built at once, so the wait is on the alarm spinner
        // itself.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.spinnerAlarm) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Create Notification", ((TextView) dialog.findViewById(R.id.dialogHeader)).getText().toString());
        // The alarm type section stays hidden until the type Alarm is chosen.
        assertEquals(View.GONE, dialog.findViewById(R.id.alarmTypeSpinnerLinearLayout).getVisibility());
        choose(dialog.findViewById(R.id.spinner), "Alarm");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.alarmTypeSpinnerLinearLayout).getVisibility());
        dialog.findViewById(R.id.spinnerAlarm).performClick();
        AlertDialog alarms = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView alarmList = alarms.getListView();
        // Clicking items 0 and 1 of the multi-choice list checks them; the expected row and stored
        // string show these are sos and overspeed, in that order.
        alarmList.performItemClick(alarmList.getAdapter().getView(0, null, alarmList), 0, 0);
        alarmList.performItemClick(alarmList.getAdapter().getView(1, null, alarmList), 1, 1);
        alarms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the positive button before the calendar
        // is set.
        shadowOf(Looper.getMainLooper()).idle();
        choose(dialog.findViewById(R.id.spinnerCalendar), "Weekdays");
        dialog.findViewById(R.id.notificationAlwaysToggle).performClick();
        dialog.findViewById(R.id.notificationMailToggle).performClick();
        dialog.findViewById(R.id.btnUpdate).performClick();
        waitFor(() -> list.getChildCount() == 2);
        // The always toggle turned All Devices to YES and the mail toggle left mail as the only
        // notificator, so Web and FCM read NO.
        assertEquals("Alarm|( sos,overspeed )|Calendar: Weekdays|All Devices: YES|Web: NO|SMS: NO|Mail: YES|FCM: NO", row(list, 1));
        JsonArray stored = server.store().getAsJsonArray("notifications");
        // The whole array is the failure message, so a mismatch shows every stored notification.
        assertTrue(stored.toString(), stored.get(1).toString().matches(".*\"type\":\"alarm\".*")
                && stored.get(1).toString().contains("\"always\":true") && stored.get(1).toString().contains("\"notificators\":\"mail\"")
                && stored.get(1).toString().contains("\"calendarId\":1") && stored.get(1).toString().contains("\"alarms\":\"sos,overspeed\""));
        // Deselecting every alarm drops the stored ones.
        list.getChildAt(1).performClick();
        Dialog alarmEdit = ShadowDialog.getLatestDialog();
        alarmEdit.findViewById(R.id.spinnerAlarm).performClick();
        AlertDialog cleared = (AlertDialog) ShadowDialog.getLatestDialog();
        alarmList = cleared.getListView();
        // Clicking the same two items again unchecks them, leaving no alarm selected.
        alarmList.performItemClick(alarmList.getAdapter().getView(0, null, alarmList), 0, 0);
        alarmList.performItemClick(alarmList.getAdapter().getView(1, null, alarmList), 1, 1);
        cleared.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        alarmEdit.findViewById(R.id.btnUpdate).performClick();
        // The condition reads stored on each check, so it becomes true once entry 1 no longer
        // contains an alarms key at all.
        waitFor(() -> !stored.get(1).toString().contains("alarms"));

        list.getChildAt(0).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Update Notification", ((TextView) edit.findViewById(R.id.dialogHeader)).getText().toString());
        edit.findViewById(R.id.notificationSmsToggle).performClick();
        edit.findViewById(R.id.btnUpdate).performClick();
        // Switching SMS on puts sms between web and firebase in the saved notificators string.
        waitFor(() -> stored.get(0).toString().contains("\"notificators\":\"web,sms,firebase\""));
        // The saved notification moves to the end of the list.
        waitFor(() -> row(list, 1).startsWith("Geofence Enter"));

        // After the edit moved Geofence Enter to the end, row 0 is the alarm notification, so the
        // long press deletes that one and the remaining entry keeps id 1.
        list.getChildAt(0).performLongClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete!").performClick();
        waitFor(() -> list.getChildCount() == 1 && stored.size() == 1);
        assertEquals("Geofence Enter|Calendar: Weekdays|All Devices: NO|Web: YES|SMS: YES|Mail: NO|FCM: YES", row(list, 0));
        assertEquals(1, stored.get(0).getAsJsonObject().get("id").getAsLong());

        // A new notification saved as it opens keeps the type its spinner shows first.
        screen.findViewById(R.id.buttonAdd).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.spinnerAlarm) != null);
        Dialog online = ShadowDialog.getLatestDialog();
        // Nothing is chosen, so the spinner's first value Online is saved; the server stores it as
        // type deviceOnline.
        assertEquals("Online", ((MaterialSpinner) online.findViewById(R.id.spinner)).getText().toString());
        online.findViewById(R.id.btnUpdate).performClick();
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(row(list, 1).startsWith("Online|"));
        assertTrue(stored.get(1).toString().contains("\"type\":\"deviceOnline\""));
    }

    /** Opens the spinner's list and taps the row showing this text. */
    static void choose(MaterialSpinner spinner, String text) {
        // Expands the spinner so its list exists, then builds each row view from the adapter to
        // read its text; clicks the first exact match and throws AssertionError when none matches.
        spinner.expand();
        ListView rows = spinner.getListView();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (((TextView) rows.getAdapter().getView(i, null, rows)).getText().toString().equals(text)) {
                rows.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /**
     * Unlike the row helper in GeofenceJobTest, this keeps visible views even when their text is
     * empty, so an empty alarm types view still adds a separator.
     */
    private static String row(RecyclerView list, int index) {
        StringBuilder text = new StringBuilder();
        for (int id : new int[]{R.id.txtName, R.id.txtAlarmTypes, R.id.txtCalendar, R.id.txtAllDevices, R.id.txtWeb, R.id.txtSMS, R.id.txtMail, R.id.txtFirebase}) {
            TextView view = list.getChildAt(index).findViewById(id);
            if (view.getVisibility() == View.VISIBLE) {
                text.append(text.length() == 0 ? "" : "|").append(view.getText());
            }
        }
        return text.toString();
    }
}
