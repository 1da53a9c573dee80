/*
 * Exercises the geofence list as a manager: the seeded geofence is listed, a new one is created
 * from the add button, the first one is edited, and its map view shows one marker. Each step
 * checks both the rendered row, built by row from visible non-empty text views, and the geofences
 * array in the server store. Calendar spinners are set with choose, shared from
 * NotificationJobTest.
 */
package com.cylelin.android.gpstracker;

import static com.cylelin.android.gpstracker.NotificationJobTest.choose;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.millitrack.rgms.gpstracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GeofenceJobTest extends ServerTestCase {

    @Test
    public void managerCreatesAndEditsGeofencesAndSeesOneOnTheMap() throws Exception {
        loginAs("manager@example.com", "manager123");
        GeofenceCollectionActivity screen = Robolectric.buildActivity(GeofenceCollectionActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        // The seeded geofence has a calendar and a CIRCLE area, so all four text views contribute.
        assertEquals("Depot|Main depot|Calendar: Weekdays|CIRCLE", row(list, 0));

        screen.findViewById(R.id.buttonAdd).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Create Geofence", ((TextView) dialog.findViewById(R.id.dialogHeader)).getText().toString());
        // btn1 is hidden in create mode; in the edit dialog later it is clicked to open the map.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn1).getVisibility());
        ((EditText) dialog.findViewById(R.id.txtName)).setText("Yard");
        ((EditText) dialog.findViewById(R.id.txtName1)).setText("Night parking");
        choose(dialog.findViewById(R.id.spinnerCalendar), "Weekdays");
        dialog.findViewById(R.id.btnUpdate).performClick();
        waitFor(() -> list.getChildCount() == 2);
        // The new row ends after the calendar: its type view is hidden or empty, and row skips it.
        assertEquals("Yard|Night parking|Calendar: Weekdays", row(list, 1));
        JsonObject created = server.store().getAsJsonArray("geofences").get(1).getAsJsonObject();
        // Choosing Weekdays is stored as calendarId 1.
        assertEquals("Yard|Night parking|1", created.get("name").getAsString() + "|"
                + created.get("description").getAsString() + "|" + created.get("calendarId").getAsLong());

        list.getChildAt(0).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Update Geofence", ((TextView) edit.findViewById(R.id.dialogHeader)).getText().toString());
        assertEquals("Depot", ((EditText) edit.findViewById(R.id.txtName)).getText().toString());
        ((EditText) edit.findViewById(R.id.txtName1)).setText("Old depot");
        // Choosing No Value stores calendarId 0 and drops the calendar text from the row, as the
        // two checks below show.
        choose(edit.findViewById(R.id.spinnerCalendar), "No Value");
        edit.findViewById(R.id.btnUpdate).performClick();
        waitFor(() -> row(list, 0).equals("Depot|Old depot|CIRCLE"));
        JsonObject updated = server.store().getAsJsonArray("geofences").get(0).getAsJsonObject();
        // The area string is left unchanged by the edit, and the marker checked below sits at the
        // coordinates it holds.
        assertEquals("Old depot|0|CIRCLE (28.6139 77.2090, 500)", updated.get("description").getAsString() + "|"
                + updated.get("calendarId").getAsLong() + "|" + updated.get("area").getAsString());

        list.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
        // The intent recorded by btn1 is reused to build the map activity, so it carries whatever
        // the list screen put in it.
        Intent view = shadowOf(screen).getNextStartedActivity();
        GeofenceViewActivity map = Robolectric.buildActivity(GeofenceViewActivity.class, view).setup().get();
        assertEquals("Depot", map.getSupportActionBar().getTitle().toString());
        // googleMap is a private field that is set only once the map is ready, so the test waits
        // on it by reflection.
        waitFor(() -> ReflectionHelpers.getField(map, "googleMap") != null);
        // The markers field is read off the map object by reflection; exactly one marker is
        // expected, at the coordinates in the area string.
        List<Marker> markers = ReflectionHelpers.getField((GoogleMap) ReflectionHelpers.getField(map, "googleMap"), "markers");
        assertEquals(1, markers.size());
        assertEquals(new LatLng(28.6139, 77.2090), markers.get(0).getPosition());
    }

    /**
     * Joins with "|" the text of the four views in order, skipping any that is not VISIBLE or has
     * empty text; for example name Depot, description Main depot, calendar Weekdays and type
     * CIRCLE give "Depot|Main depot|Calendar: Weekdays|CIRCLE".
     */
    private static String row(RecyclerView list, int index) {
        StringBuilder text = new StringBuilder();
        for (int id : new int[]{R.id.txtName, R.id.txtDescription, R.id.txtCalendar, R.id.txtGeofenceType}) {
            TextView view = list.getChildAt(index).findViewById(id);
            if (view.getVisibility() == View.VISIBLE && view.getText().length() > 0) {
                text.append(text.length() == 0 ? "" : "|").append(view.getText());
            }
        }
        return text.toString();
    }
}
