/*
 * Checks that preferences chosen on the settings screen change later screens. The dashboard Chart
 * choice must show the chart, and satellite map type with traffic off must reach the per-device
 * map. Choices are made by tapping preference rows and the entries of the dialogs they open.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import com.google.android.gms.maps.GoogleMap;
import com.millitrack.rgms.gpstracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsJobTest extends ServerTestCase {

    @Test
    public void dashboardAndMapPreferencesTakeEffect() throws Exception {
        loginAs("manager@example.com", "manager123");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Lets the preference fragments attach and build their lists before any row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        choose(settings, R.id.settings_fragment, 0, 1);        // Dashboard: Chart
        choose(settings, R.id.map_preferences_fragment, 1, 1); // Map type: Satellite
        // A plain click toggles this preference, so it turns traffic off only if traffic started
        // on.
        rows(settings, R.id.map_preferences_fragment).performItemClick(null, 2, 2); // Traffic off

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Child 1 of the switcher is expected after the Chart entry picked above.
        assertEquals(1, ((ViewSwitcher) dashboard.findViewById(R.id.viewSwitcher)).getDisplayedChild());

        // The first device in the server's store is passed as JSON under the data extra.
        Intent intent = new Intent().putExtra("data", server.store().getAsJsonArray("devices").get(0).toString());
        MapPerDeviceActivity map = Robolectric.buildActivity(MapPerDeviceActivity.class, intent).setup().get();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapView());
        assertFalse(map.isTrafficEnabled());
    }

    private static ListView rows(SettingsActivity settings, int fragment) {
        // Row positions count every row of the fragment's list, so adding or reordering
        // preferences shifts the indices used above.
        return settings.getFragmentManager().findFragmentById(fragment).getView().findViewById(android.R.id.list);
    }

    /** Taps the list preference at row and picks its entry. */
    private static void choose(SettingsActivity settings, int fragment, int row, int entry) {
        rows(settings, fragment).performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
        // Assumes the tapped row opened an AlertDialog list; otherwise the cast or the next line
        // fails.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, entry, entry);
        // Idled again so that the chosen entry is applied before the next step reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
