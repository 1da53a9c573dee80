/*
 * Checks that an admin can edit the server settings screen and save them through a PUT. An extra
 * attribute is planted in the stored server record before the screen loads. The test then checks
 * the loaded values, edits the text fields, the twelve-hour switch and the map layer, and stops
 * and resumes the screen before saving. The saved record must hold the edits and also still carry
 * the id and the planted attribute, which the screen never shows.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Switch;

import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.millitrack.rgms.gpstracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ServerSettingsJobTest extends ServerTestCase {

    @Test
    public void adminChangesAndSavesTheServerSettings() throws Exception {
        loginAs("admin@example.com", "admin123");
        // Added before the screen is built, so it is part of what the screen loads and later has
        // to send back.
        server.store().getAsJsonObject("server").getAsJsonObject("attributes").addProperty("speedUnit", "kmh");
        ActivityController<ServerActivity> screen = Robolectric.buildActivity(ServerActivity.class).setup();
        ServerActivity activity = screen.get();
        EditText latitude = activity.findViewById(R.id.txtLatitude);
        // A non-empty latitude marks that the load has finished.
        waitFor(() -> latitude.getText().length() > 0);
        assertEquals("28.6139", latitude.getText().toString());
        Switch twelve = activity.findViewById(R.id.twelveToggle);
        assertFalse(twelve.isChecked());
        MaterialSpinner layers = activity.findViewById(R.id.spinnerMapLayer);
        assertEquals("OpenStreetMap", layers.getText().toString());

        ((EditText) activity.findViewById(R.id.txtMapUrl)).setText("https://tiles.example/{z}/{x}/{y}.png");
        // Longitude and zoom are filled in the next lines; all these edits have to survive the
        // stop and resume below.
        latitude.setText("19.076");
        ((EditText) activity.findViewById(R.id.txtLongitude)).setText("72.8777");
        ((EditText) activity.findViewById(R.id.txtZoom)).setText("12");
        twelve.performClick();
        layers.expand();
        // Item 0 of the expanded list is what gets saved as "bingRoad", replacing the
        // OpenStreetMap layer shown at load.
        layers.getListView().performItemClick(null, 0, 0);
        // The user leaves the screen and comes back to it before saving.
        screen.pause().stop().restart().resume();
        activity.findViewById(R.id.btnUpdate).performClick();

        // The PUT is the save request, and the store is read only after it has been seen.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.getMethod().equals("PUT")));
        // The server's store is expected to hold the body of the PUT.
        JsonObject saved = server.store().getAsJsonObject("server");
        assertEquals("https://tiles.example/{z}/{x}/{y}.png", saved.get("mapUrl").getAsString());
        assertTrue(saved.get("twelveHourFormat").getAsBoolean());
        assertEquals("bingRoad", saved.get("map").getAsString());
        // The registration flag is never touched on screen, so it must come back as false.
        assertFalse(saved.get("registration").getAsBoolean());
        // A delta of 0 means the parsed double must match exactly.
        assertEquals(19.076, saved.get("latitude").getAsDouble(), 0);
        assertEquals(72.8777, saved.get("longitude").getAsDouble(), 0);
        assertEquals(12, saved.get("zoom").getAsInt());
        // What was loaded and not shown goes back as it was.
        assertEquals(1, saved.get("id").getAsLong());
        // The attribute planted before load proves that attributes the screen does not show are
        // passed through unchanged.
        assertEquals("kmh", saved.getAsJsonObject("attributes").get("speedUnit").getAsString());
    }
}
