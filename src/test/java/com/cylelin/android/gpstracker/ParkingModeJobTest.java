/*
 * Toggles parking mode as an admin, twice from a device row's circular menu and once from the
 * per-device map, checking the parkingMode attribute in the server store each time. Play Services
 * availability and fused location are shadowed so the map screen can start under Robolectric, and
 * the fine location permission is granted before that screen is built.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylelin.android.gpstracker.server.PlayServicesShadows;
import com.millitrack.rgms.gpstracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesShadows.Availability.class, PlayServicesShadows.FusedLocation.class})
public class ParkingModeJobTest extends ServerTestCase {

    @Test
    public void parkingModeTogglesFromTheMenuAndTheMap() throws Exception {
        loginAs("admin@example.com", "admin123");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        RecyclerView list = dashboard.findViewById(R.id.devicesList);
        waitFor(() -> list.getChildCount() > 0);

        // The first row (the largest position id) is Car 5, not parked: sub-menu 2 enables it.
        assertEquals("Car 5 (expired)", ((TextView) list.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
        // The first pass expects the off icon and enables; the second expects the on icon and
        // disables, so the loop order matters.
        for (String action : new String[]{"Enable", "Disable"}) {
            list.getChildAt(0).performClick();
            ViewGroup menu = ShadowDialog.getLatestDialog().findViewById(R.id.circle_menu);
            // The fourth child of the circle menu (index 3) is the parking item, and its icon is
            // identified by the resource id its drawable was created from.
            assertEquals(action.equals("Enable") ? R.drawable.parking_mode_off : R.drawable.parking_mode_on,
                    shadowOf(((ImageView) menu.getChildAt(3)).getDrawable()).getCreatedFromResId());
            menu.getChildAt(3).performClick();
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), action).performClick();
            // The answer has arrived once the loading dialog is gone.
            waitFor(() -> parked(5) == action.equals("Enable") && !ShadowDialog.getLatestDialog().isShowing());
        }

        // On the device map, the parking button of Truck 1 asks the same and its icon follows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Index 0 of devices is the device with id 1, matching the index parked(1) reads.
        Intent intent = new Intent().putExtra("data", server.store().getAsJsonArray("devices").get(0).toString());
        MapPerDeviceActivity map = Robolectric.buildActivity(MapPerDeviceActivity.class, intent).setup().get();
        map.parkingButton.performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Enable").performClick();
        waitFor(() -> parked(1));
        // The icon changes only after the answer is handled, so it is awaited separately from the
        // stored flag.
        waitFor(() -> shadowOf(map.parkingButton.getDrawable()).getCreatedFromResId() == R.drawable.parking_mode_on);
    }

    // Uses id - 1 as the array index, so device ids must match positions starting at 1, e.g.
    // parked(5) reads index 4; returns false when parkingMode is absent.
    private boolean parked(int id) {
        return server.store().getAsJsonArray("devices").get(id - 1).getAsJsonObject().getAsJsonObject("attributes").has("parkingMode")
                && server.store().getAsJsonArray("devices").get(id - 1).getAsJsonObject().getAsJsonObject("attributes").get("parkingMode").getAsBoolean();
    }
}
