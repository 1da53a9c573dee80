/*
 * Steps a marker along a route one position per run, keeping its progress in fields of
 * MapPerDeviceActivity rather than in itself. Each run reports the position at pathIndex, moves
 * the marker to the matching LatLng, adds the leg distance to the total shown, advances the index
 * and reposts itself on the activity's handler.
 */
package com.cylelin.android.gpstracker;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.utils.MarkerIconResolver;
import com.cylelin.android.gpstracker.utils.UnitFormatter;

import java.util.List;

class PingAnimationRunner implements Runnable {

    final MapPerDeviceActivity activity;

    final int endIndex;

    final List positions;

    final MarkerOptions options;

    final List points;

    final String distanceLabel;

    PingAnimationRunner(MapPerDeviceActivity activity, int endIndex,
                        List positions,
                        MarkerOptions options, List points, String distanceLabel) {
        this.activity = activity;
        this.endIndex = endIndex;
        this.positions = positions;
        this.options = options;
        this.points = points;
        this.distanceLabel = distanceLabel;
    }

    @Override
    public void run() {
        // endIndex is exclusive: with endIndex 3 and pathIndex 0, the runs handle indexes 0, 1 and
        // 2, and the fourth run posts nothing, which ends playback.
        if (activity.pathIndex < endIndex) {
            Log.i("Animation Time: ", "" + activity.stepDuration);
            Log.i("Delay Time: ", "" + activity.currentDelay);
            // positions and points share pathIndex, so both must hold at least endIndex items, or
            // get() throws IndexOutOfBoundsException.
            Position position = (Position) positions.get(activity.pathIndex);
            activity.onPositionUpdated("Ping Duration", position, true);
            String markerIcon = MarkerIconResolver
                    .getMarkerIconName(activity.user, position, activity.device, true, true);
            activity.mapPresenter.updateMarker(activity.user, markerIcon, options,
                    null, (LatLng) points.get(activity.pathIndex),
                    activity.stepDuration, activity.autoFollow, false, false);
            activity.distanceTravelled += UnitFormatter
                    .calculateDistance(activity.startPosition, position, false);
            activity.distance.setText(UnitFormatter
                    .formatDistanceWithUnit(distanceLabel, activity.distanceTravelled, true));
            activity.startPosition = position;
            activity.pathIndex += 1;
            activity.playbackHandler.postDelayed(this, activity.currentDelay);
        }
    }

}
