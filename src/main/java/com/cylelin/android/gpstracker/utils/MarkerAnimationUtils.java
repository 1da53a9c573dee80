/*
 * Slides a map marker from its position to a new one, turns it toward the direction of travel, and
 * can make the camera follow and leave a trail. animateMarker computes the bearing once, adjusts
 * it through MarkerIconResolver, and then lets a ValueAnimator move the marker along LinearFixed's
 * interpolation frame by frame. RotationEndListener sets that rotation again when the animation
 * ends. Trails are kept per marker in the shared polylines map, and every frame touches Maps SDK
 * objects, so animateMarker belongs on the main thread.
 */
package com.cylelin.android.gpstracker.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.cylelin.android.gpstracker.BaseActivity;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MarkerAnimationUtils {
    /**
     * One line a marker. Once created, every later animation of that marker with drawPolyline
     * appends to its line; a marker added anew, as after the map is cleared, starts a new line.
     */
    private static final Map<Marker, Polyline> polylines = new WeakHashMap<>();

    /**
     * Initial great-circle bearing in degrees clockwise from north. From (0, 0) to (0, 1), y is
     * sin 1° and x is 0, so atan2 gives 90, due east. From (0, 0) to (1, 0) it gives 0, due north.
     */
    private static double computeBearing(LatLng from, LatLng to) {
        double startLatRad = from.latitude * 3.14159 / 180.0;
        double startLonRad = from.longitude * 3.14159 / 180.0;
        double endLatRad = to.latitude * 3.14159 / 180.0;
        double endLonRad = to.longitude * 3.14159 / 180.0;

        double y = Math.sin(endLonRad - startLonRad) * Math.cos(endLatRad);
        double x = Math.cos(startLatRad) * Math.sin(endLatRad) - Math.sin(startLatRad) * Math.cos(endLatRad) * Math.cos(endLonRad - startLonRad);

        double bearing = Math.atan2(y, x);
        bearing = Math.toDegrees(bearing);
        // atan2 yields −180 to 180; adding 360 and taking the remainder maps, for example, −90 to
        // 270, so results lie from 0 up to but excluding 360.
        bearing = (bearing + 360) % 360;
        return bearing;
    }

    public static void animateMarker(final Context context, final GoogleMap googleMap,
                                     final Marker marker,
                                     final LatLng toPosition,
                                     final MarkerOptions markerOptions,
                                     final boolean hideMarker,
                                     long duration, final boolean cameraMove, final boolean drawPolyline,
                                     final boolean polyAvg, final String imageName) {

        final LatLng startPosition = marker.getPosition();
        // A target equal to the current position returns at once, with no rotation change and no
        // trail point.
        if (marker.getPosition().latitude == toPosition.latitude && marker.getPosition().longitude == toPosition.longitude) {
            return;
        }

        final float bearing = (float) computeBearing(new LatLng(marker.getPosition().latitude, marker.getPosition().longitude), toPosition);
        final float rotation = MarkerIconResolver.getAdjustedRotation(imageName, bearing);


        final LatLngInterpolator latLngInterpolator = new LatLngInterpolator.LinearFixed();
        ValueAnimator animator = new ValueAnimator();
        animator.addUpdateListener(valueAnimator -> {
            try {
                // The animated fraction passes through the animator's default
                // accelerate-decelerate easing, so the marker starts and stops slowly; the float
                // values set below do not affect the position.
                float fraction = valueAnimator.getAnimatedFraction();
                LatLng newPosition = latLngInterpolator.interpolate(fraction, startPosition, toPosition);

                System.out.println("Rotate: " + rotation);
                marker.setRotation(rotation);
                marker.setPosition(newPosition);
                if (cameraMove) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(newPosition));
                }
                if (drawPolyline) {
                    Polyline polyline = polylines.get(marker);
                    // The first trail frame creates the line from the marker's just-updated
                    // position to the target. Every later frame, in this or any later animation of
                    // the same marker, appends the interpolated point.
                    if (polyline == null) {
                        polyline = googleMap.addPolyline(createPolylineOptions(context, marker.getPosition(), toPosition));
                        polylines.put(marker, polyline);
                    } else {
                        List<LatLng> latLngList = polyline.getPoints();
                        latLngList.add(newPosition);
                        polyline.setPoints(latLngList);
                    }
                }
            } catch (Exception ex) {
                // errors during an animation frame are ignored
            }
        });

        animator.addListener(new RotationEndListener(rotation, marker));
        animator.setFloatValues(0.f, 0.25f, 0.5f, 0.75f, 1.0f);
        animator.setDuration(duration);

        animator.start();
    }

    private static PolylineOptions createPolylineOptions(Context context, LatLng startPosition, LatLng newPosition) {
        PolylineOptions options = new PolylineOptions();
        options.add(startPosition, newPosition);
        options.width(BaseActivity.dpToPx(context, 3.0F));
        options.color(Color.BLACK);
        return options;
    }

    public interface LatLngInterpolator {
        LatLng interpolate(float fraction, LatLng a, LatLng b);

        class LinearFixed implements LatLngInterpolator {
            @Override
            public LatLng interpolate(float fraction, LatLng a, LatLng b) {
                double lat = (b.latitude - a.latitude) * fraction + a.latitude;
                double lngDelta = b.longitude - a.longitude;

                // take the shorter way across the 180th meridian
                if (Math.abs(lngDelta) > 180) {
                    // From longitude 170 to −170 the delta of −340 becomes 20, so fraction 0.5
                    // gives 180, which LatLng normalizes to −180.
                    lngDelta -= Math.signum(lngDelta) * 360;
                }
                double lng = lngDelta * fraction + a.longitude;
                return new LatLng(lat, lng);
            }
        }
    }
}
