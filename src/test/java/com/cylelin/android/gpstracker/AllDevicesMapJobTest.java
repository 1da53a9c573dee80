/*
 * Robolectric tests of the all-devices map against the ServerTestCase server, seeded from
 * map-seed.json. The first test checks the markers and the camera, then taps a marker and follows
 * the bottom sheet to a fuel summary request. The second test checks that location permission is
 * asked for once and not again after a pause and resume.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;

import com.cylelin.android.gpstracker.server.PlayServicesShadows;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesShadows.Availability.class, PlayServicesShadows.FusedLocation.class})
public class AllDevicesMapJobTest extends ServerTestCase {

    @Override
    protected File seed() {
        return new File("src/test/resources/map-seed.json");
    }

    @Test
    public void allDevicesAreMarkedAndATappedOneShowsItsDetails() throws Exception {
        loginAs("admin@example.com", "admin123");
        // Granted before the activity is built, so this test sees no permission request; the
        // second test leaves the grant out in order to get one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MapAllDevicesActivity map = Robolectric.buildActivity(MapAllDevicesActivity.class).setup().get();
        assertNull(map.getSupportActionBar());
        // Both fields are read by reflection by name, so renaming them breaks this test.
        GoogleMap googleMap = ReflectionHelpers.getField(map, "googleMap");
        List<Marker> markers = ReflectionHelpers.getField(googleMap, "markers");
        // The lambda reads the list fetched once above, so the wait sees new markers only if they
        // are added to that same list object.
        waitFor(() -> markers.size() == 2);

        // One marker a device, the camera fitted round both.
        Marker truck = markers.stream().filter(m -> "Truck 1".equals(m.getTitle())).findFirst().get();
        assertEquals(new LatLng(28.5355, 77.391), truck.getPosition());
        assertTrue(markers.stream().anyMatch(m -> "Van 2".equals(m.getTitle()) && m.getPosition().equals(new LatLng(28.4595, 77.0266))));
        // The camera centre is the midpoint of the two markers: (28.5355 + 28.4595) / 2 = 28.4975
        // and (77.391 + 77.0266) / 2 = 77.2088.
        assertEquals(28.4975, googleMap.getCameraPosition().target.latitude, 1e-6);
        assertEquals(77.2088, googleMap.getCameraPosition().target.longitude, 1e-6);

        // A tapped marker fills and opens the sheet; its fuel link asks for today's summary.
        ReflectionHelpers.<GoogleMap.OnMarkerClickListener>getField(googleMap, "onMarkerClickListener").onMarkerClick(truck);
        // Runs the main-looper tasks due within one second, so the sheet has settled before its
        // state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, map.bottomSheetBehavior.getState());
        assertEquals("32 kn", map.speed.getText().toString());
        assertEquals("02h: 30m", map.totalEngineHours.getText().toString());
        assertEquals("Get Value", map.averageTodayFuel.getText().toString());
        map.averageTodayFuel.performClick();
        waitFor(() -> "Today Fuel: ~ 5 liter".equals(ShadowToast.getTextOfLatestToast()));
        // Only the prefix is compared, because the from parameter depends on the current day.
        assertTrue(server.requests().stream().anyMatch(r -> r.getPath().startsWith("/api/reports/summary?deviceId=1&from=")));
    }

    @Test
    public void closingTheLocationDialogDoesNotAskAgain() throws Exception {
        loginAs("admin@example.com", "admin123");
        ActivityController<MapAllDevicesActivity> screen = Robolectric.buildActivity(MapAllDevicesActivity.class).setup();
        // With no permission granted, Robolectric records the request as a started activity with
        // this action, and reading it removes it from the queue.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen.get()).getNextStartedActivity().getAction());
        // The system dialog pauses the screen; closing it resumes the screen.
        screen.pause().resume();
        // Null means no second request was started after the resume.
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }
}
