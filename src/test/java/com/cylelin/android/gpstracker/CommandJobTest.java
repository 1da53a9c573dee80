/*
 * Checks that a device's saved command can be picked from the live map screen and sent. The map
 * screen is given the first stored device as JSON and runs with Play Services availability and
 * fused location replaced by test shadows. The fine-location permission is granted beforehand. The
 * commands dialog appears only after its data arrives, so each step waits on the view it needs.
 * The test then checks the success dialog and both the query and the JSON body of the last POST.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import com.cylelin.android.gpstracker.server.PlayServicesShadows;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.millitrack.rgms.gpstracker.R;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesShadows.Availability.class, PlayServicesShadows.FusedLocation.class})
public class CommandJobTest extends ServerTestCase {

    @Test
    public void commandIsPickedFromTheDeviceListAndSent() throws Exception {
        loginAs("admin@example.com", "admin123");
        // Granting location up front keeps the map screen from stopping at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The screen reads its device from the "data" extra as a JSON string; index 0 is the
        // device with id 1.
        Intent intent = new Intent().putExtra("data", server.store().getAsJsonArray("devices").get(0).toString());
        MapPerDeviceActivity map = Robolectric.buildActivity(MapPerDeviceActivity.class, intent).setup().get();

        // The device's sendable commands are listed; tapping one sends it.
        map.fetchCommandsButton.performClick();
        // The commands fragment is added only after the device's commands are fetched, so its
        // presence is awaited.
        waitFor(() -> map.getSupportFragmentManager().findFragmentByTag("DeviceCommandsFragment") != null);
        RecyclerView commands = ((DialogFragment) map.getSupportFragmentManager().findFragmentByTag("DeviceCommandsFragment"))
                .getDialog().findViewById(R.id.commandRecyclerView);
        // One saved command is expected, so one row once the list has laid out.
        waitFor(() -> commands.getChildCount() == 1);
        assertNotNull(find(commands, "Engine stop"));
        commands.getChildAt(0).performClick();

        // Success is shown in a dialog, found by searching its view tree for the message text.
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Successfully send command to server!") != null);
        // The device id travels in the query string of the send request.
        assertTrue(server.requests().stream().anyMatch(r -> r.getPath().startsWith("/api/commands/send?deviceId=1&")));
        // reduce((a, b) -> b) keeps the last POST, which is the command send.
        RecordedRequest sent = server.requests().stream().filter(r -> r.getMethod().equals("POST")).reduce((a, b) -> b).get();
        assertTrue(sent.getPath().startsWith("/api/commands/send?"));
        // The body is parsed as JSON so its fields can be checked one by one.
        JsonObject command = new JsonParser().parse(sent.getBody().readUtf8()).getAsJsonObject();
        // The saved command goes back by its id, now tied to the device.
        assertEquals(1, command.get("id").getAsLong());
        // The saved command carries the device's id of 1 in its body.
        assertEquals(1, command.get("deviceId").getAsLong());
    }
}
