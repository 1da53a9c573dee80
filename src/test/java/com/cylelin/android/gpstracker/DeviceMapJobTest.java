/*
 * Drives the live per-device map under a virtual clock. RxJava's computation scheduler is swapped
 * for a TestScheduler, so the 10 s polling advances only when the test moves the clock. The test
 * first checks the marker and the header read from the first position. It then changes the
 * device's positionId in the store, so the next poll moves the marker, leaves the start behind and
 * draws a line. It then tests the header buttons and checks that destroying the screen stops
 * polling. A freshly opened screen again draws a new move.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.cylelin.android.gpstracker.server.PlayServicesShadows;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.millitrack.rgms.gpstracker.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.LongSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesShadows.Availability.class, PlayServicesShadows.FusedLocation.class})
public class DeviceMapJobTest extends ServerTestCase {

    @After
    public void resetClock() {
        // The scheduler override is global, so it is reset after each test to keep it from
        // reaching other tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void liveMapFollowsTheDeviceAndOffersItsActions() throws Exception {
        // The presenter polls every 10 s on RxJava's computation clock, which the test drives.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        loginAs("admin@example.com", "admin123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent().putExtra("data", server.store().getAsJsonArray("devices").get(0).toString());
        ActivityController<MapPerDeviceActivity> screen = Robolectric.buildActivity(MapPerDeviceActivity.class, intent).setup();
        MapPerDeviceActivity map = screen.get();
        // The screen's own header takes the top: no action bar lies over it.
        assertNull(map.getSupportActionBar());
        // The map and its marker and polyline lists are read from fields by reflection.
        GoogleMap googleMap = ReflectionHelpers.getField(map, "googleMap");
        List<Marker> markers = ReflectionHelpers.getField(googleMap, "markers");
        waitFor(() -> markers.size() == 1);
        // The first marker sits at the device's current stored position.
        assertEquals(new LatLng(28.5355, 77.391), markers.get(0).getPosition());
        assertEquals("Truck 1 (moving)", map.deviceName.getText().toString());
        assertEquals("Sector 18, Noida", map.lastPingAddress.getText().toString());
        assertEquals("32 kn", map.speed.getText().toString());
        assertEquals("38 km", map.distance.getText().toString());
        assertEquals(R.drawable.ignition_on, shadowOf(map.ignitionToggle.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.battery_charge_no_value, shadowOf(map.batteryToggle.getDrawable()).getCreatedFromResId());
        assertEquals("00h: 00m", map.todayEngineHours.getText().toString());
        assertEquals("Not found", map.lastPingAgo.getText().toString());

        // The device reports a new last position: the next poll moves the marker there and leaves
        // the start circle behind.
        server.store().getAsJsonArray("devices").get(0).getAsJsonObject().addProperty("positionId", 4);
        // Each check advances the clock by one polling period, until a poll has brought the new
        // address.
        waitFor(() -> {
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            return map.lastPingAddress.getText().toString().equals("Kashmere Gate, New Delhi");
        });
        // Idling the main looper for 11 s lets delayed UI work posted after that poll run before
        // the map is inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(new LatLng(28.6692, 77.2265), markers.get(0).getPosition());
        // Marker 1 is the start circle, left at the old position.
        assertEquals(new LatLng(28.5355, 77.391), markers.get(1).getPosition());
        // The distance shown changes from "38 km" to "8 km" with the new position.
        assertEquals("8 km", map.distance.getText().toString());
        assertEquals(R.drawable.ignition_off, shadowOf(map.ignitionToggle.getDrawable()).getCreatedFromResId());

        // Map type, centre on the device, share its location, call the driver, its events.
        map.mapTypeButton.performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapView());
        map.radarLocButton.performClick();
        // The camera target is the device's new position.
        assertEquals(new LatLng(28.6692, 77.2265), googleMap.getCameraPosition().target);
        map.shareLocationButton.performClick();
        Intent share = shadowOf(map).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing wraps the send intent in a chooser, so the link is read from the wrapped intent.
        assertEquals("http://maps.google.com/maps?daddr=28.6692,77.2265", share.getStringExtra(Intent.EXTRA_TEXT));
        map.callDriverButton.performClick();
        assertEquals("tel:5550300001", shadowOf(map).getNextStartedActivity().getDataString());
        map.eventButton.performClick();
        Intent events = shadowOf(map).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), events.getComponent().getClassName());
        // The events screen receives the device as JSON, with id 1.
        assertEquals(1, new com.google.gson.JsonParser().parse(events.getStringExtra("data")).getAsJsonObject().get("id").getAsLong());

        // The move drew its line. A single fetch asked for meanwhile leaves the polling stoppable:
        // closing the map ends it.
        List<Polyline> lines = ReflectionHelpers.getField(googleMap, "polylines");
        assertEquals(1, lines.size());
        // Counts the last-position requests, one per poll or single fetch.
        LongSupplier polls = () -> server.requests().stream().filter(r -> r.getPath().contains("deviceLastPosition")).count();
        // A single extra fetch is started just before the screen is torn down.
        map.mapPresenter.loadDevice(map.device);
        screen.pause().stop().destroy();
        // The pauses give any request already under way time to reach the server before the count
        // is taken.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        long asked = polls.getAsLong();
        // 60 s would be six more polls if polling had survived the destroy.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        Thread.sleep(300);
        assertEquals(asked, polls.getAsLong());

        // Opened again, the map draws the device's next move on a line of its own.
        GoogleMap again = ReflectionHelpers.getField(Robolectric.buildActivity(MapPerDeviceActivity.class, intent).setup().get(), "googleMap");
        List<Marker> againMarkers = ReflectionHelpers.getField(again, "markers");
        List<Polyline> againLines = ReflectionHelpers.getField(again, "polylines");
        waitFor(() -> againMarkers.size() == 1);
        // Another position change, so this screen has a move of its own to draw.
        server.store().getAsJsonArray("devices").get(0).getAsJsonObject().addProperty("positionId", 5);
        waitFor(() -> {
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            // One line on the new screen shows the move is drawn there and not on the destroyed
            // screen's map.
            return againLines.size() == 1;
        });
    }
}
