/*
 * Checks the per-device map's route history. The map's markers, polylines and listeners are read
 * by reflection as live lists and callbacks. The first test goes through several steps: an empty
 * day, a range over seven days that is refused, a drawn route with start, end and stop markers,
 * fast playback, a pause that holds a redrawn route, and a return to live tracking. The second
 * test recreates the screen between the date and time dialogs and expects the route to load
 * anyway. The interval, custom and times helpers must run in that order: path button, interval
 * row, date dialog, then time dialog.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cylelin.android.gpstracker.server.PlayServicesShadows;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.millitrack.rgms.gpstracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesShadows.Availability.class, PlayServicesShadows.FusedLocation.class})
public class RouteHistoryJobTest extends ServerTestCase {

    @Override
    protected File seed() {
        // Uses the map seed, whose first device and positions are what the expected points and
        // addresses come from.
        return new File("src/test/resources/map-seed.json");
    }

    @Test
    public void routeOfAnIntervalIsDrawnAndPlayedBack() throws Exception {
        loginAs("admin@example.com", "admin123");
        // The location permission is granted before setup, so the map starts with it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The first stored device is handed to the screen as JSON in the "data" extra.
        Intent intent = new Intent().putExtra("data", server.store().getAsJsonArray("devices").get(0).toString());
        MapPerDeviceActivity map = Robolectric.buildActivity(MapPerDeviceActivity.class, intent).setup().get();
        GoogleMap googleMap = ReflectionHelpers.getField(map, "googleMap");
        // These are the live lists, so later waits see markers and lines as the screen adds or
        // clears them.
        List<Marker> markers = ReflectionHelpers.getField(googleMap, "markers");
        List<Polyline> lines = ReflectionHelpers.getField(googleMap, "polylines");
        // A single marker is the device's own position before any route is drawn.
        waitFor(() -> markers.size() == 1);

        // Today has no route; a custom range longer than 7 days is refused; 29 Feb is drawn.
        interval(map, "Today");
        // Today is the first interval tried, and the seed has no positions for it.
        waitFor(() -> "No Data Found!".equals(ShadowToast.getTextOfLatestToast()));

        interval(map, "Custom");
        // Months from 0: 21 Feb to 29 Feb 2024 is nine days, past the seven-day limit.
        custom(map, 2024, 1, 21, 2024, 1, 29);
        waitFor(() -> "Can't fetch data more than 7 days".equals(ShadowToast.getTextOfLatestToast()));

        interval(map, "Custom");
        custom(map, 2024, 1, 29, 2024, 1, 29);
        waitFor(() -> map.totalDistance.getVisibility() == View.VISIBLE);
        // The request's from and to carry the picked day with times 00:00 and 23:59, URL-encoded.
        assertTrue(server.requests().stream().anyMatch(r -> r.getPath()
                .startsWith("/api/positions?deviceId=1&from=2024-02-29T00%3A00%3A00Z&to=2024-02-29T23%3A59%3A00Z&")));
        assertEquals("Total : 9 km", map.totalDistance.getText().toString());
        // The polyline keeps the first point of the stop; flags mark start and end; a pin the stop.
        assertEquals(List.of(new LatLng(28.6139, 77.209), new LatLng(28.6304, 77.2177), new LatLng(28.6562, 77.241),
                new LatLng(28.6692, 77.2265)), lines.get(0).getPoints());
        // The marker order is start flag, end flag, stop pin, and then the playback marker at
        // index 3.
        assertEquals("Connaught Place", markers.get(0).getTitle());
        assertEquals("Kashmere Gate", markers.get(1).getTitle());
        Marker stop = markers.get(2);
        assertEquals(new LatLng(28.6562, 77.241), stop.getPosition());
        // The click listener is called before the info window is built, as a real marker tap would
        // do.
        ReflectionHelpers.<GoogleMap.OnMarkerClickListener>getField(googleMap, "onMarkerClickListener").onMarkerClick(stop);
        View window = ReflectionHelpers.<GoogleMap.InfoWindowAdapter>getField(googleMap, "infoWindowAdapter").getInfoWindow(stop);
        assertEquals(List.of("Stop", "Red Fort", "29 Feb 2024, 08:30 AM", "29 Feb 2024, 08:45 AM"), texts(window));

        // Playback at the top speed reaches the end within 2.5 s (at speed 1 one step takes 1.8 s).
        map.pathAnimationButton.performClick();
        // Playback is started by the preceding click; this one opens the speed dialog, where
        // progress 4 is the top speed.
        map.pathSpeedButton.performClick();
        Dialog speed = ShadowDialog.getLatestDialog();
        assertEquals("Select speed", ((TextView) speed.findViewById(R.id.dialogHeader)).getText().toString());
        ((SeekBar) speed.findViewById(R.id.rangeBar)).setProgress(4);
        speed.findViewById(R.id.btnUpdate).performClick();
        // Virtual time on the paused looper; 2.5 s at top speed is enough to reach the last point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // The playback marker ends on the route's final point, and the distance readout shows the
        // full 9.
        assertEquals(new LatLng(28.6692, 77.2265), markers.get(3).getPosition());
        assertEquals("9", map.distance.getText().toString());

        // Paused, then the route drawn again: play and one pause hold the new run where it is.
        map.pathAnimationButton.performClick();
        interval(map, "Custom");
        custom(map, 2024, 1, 29, 2024, 1, 29);
        // hasPathData marks that the redrawn route has loaded, so the button clicks below apply to
        // the new run.
        waitFor(() -> map.hasPathData);
        map.pathAnimationButton.performClick();
        // Play and then pause; the distance must then stay still across 10 s of virtual time.
        map.pathAnimationButton.performClick();
        String held = map.distance.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(held, map.distance.getText().toString());

        // Back to live tracking: the route goes, the device's last position comes back.
        map.currentButton.performClick();
        // Live mode clears the route markers down to one marker at the device's last known
        // position.
        waitFor(() -> markers.size() == 1 && markers.get(0).getPosition().equals(new LatLng(28.5355, 77.391)));
        assertEquals(View.GONE, map.pathAnimationButton.getVisibility());
    }

    @Test
    public void timesSetAfterTheScreenIsRecreatedLoadTheRoute() throws Exception {
        loginAs("admin@example.com", "admin123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent().putExtra("data", server.store().getAsJsonArray("devices").get(0).toString());
        ActivityController<MapPerDeviceActivity> screen = Robolectric.buildActivity(MapPerDeviceActivity.class, intent).setup();
        interval(screen.get(), "Custom");
        // The dates are confirmed before the recreate, so the time dialog is the one open when the
        // screen turns.
        pickDates(screen.get(), 2024, 1, 29, 2024, 1, 29);
        // The screen is turned while the time dialog is open.
        MapPerDeviceActivity map = screen.recreate().get();
        times(map);
        waitFor(() -> "Total : 9 km".equals(map.totalDistance.getText().toString()));
    }

    // Collects texts in view-tree order, so the stop window's lines compare as an ordered list.
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(root, TextView.class)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /** Taps a row of the interval dialog that the path button opens. */
    private static void interval(MapPerDeviceActivity map, String label) {
        map.pathButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = ((DialogFragment) map.getSupportFragmentManager().findFragmentByTag("TimeIntervalDialogFragment"))
                .getDialog().findViewById(R.id.recyclerView);
        // Scrolls to the last row so that Custom gets a child view; the 100 ms idle lets the
        // scroll and layout run.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < rows.getChildCount(); i++) {
            // find needs an exact text, unlike findShown's "contains".
            if (find(rows.getChildAt(i), label) != null) {
                rows.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no interval " + label);
    }

    /** Picks the dates (months from 0), then the whole day's times, in the custom pickers. */
    private static void custom(MapPerDeviceActivity map, int year, int month, int day, int yearEnd, int monthEnd, int dayEnd) {
        pickDates(map, year, month, day, yearEnd, monthEnd, dayEnd);
        times(map);
    }

    /** Sets the whole day's times in the custom range's time dialog and confirms them. */
    private static void times(MapPerDeviceActivity map) {
        AlertDialog times = (AlertDialog) ((android.app.DialogFragment) map.getFragmentManager().findFragmentByTag("Timepickerdialog")).getDialog();
        // The second clock is the end time; the first clock is left as it is.
        List<TimePicker> clocks = views(times.getWindow().getDecorView(), TimePicker.class);
        clocks.get(1).setHour(23);
        clocks.get(1).setMinute(59);
        // Confirming the time dialog is the step that sends the route request.
        times.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
