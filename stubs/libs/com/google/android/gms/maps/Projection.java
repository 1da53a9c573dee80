// Stand-in for Google Maps' Projection (play-services-maps): gives the region a camera would see; there is no screen.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;

    Projection(CameraPosition camera) {
        this.camera = camera;
    }

    /**
     * A square around the camera target reaching 180 / 2^zoom degrees each way, so it doubles with
     * each zoom level less: the whole world at zoom 0, about 0.005 degrees at zoom 15.
     */
    public VisibleRegion getVisibleRegion() {
        double half = 180 / Math.pow(2, camera.zoom);
        LatLng target = camera.target;
        double south = target.latitude - half, north = target.latitude + half;
        double west = half >= 180 ? -180 : target.longitude - half, east = half >= 180 ? 180 : target.longitude + half;
        return new VisibleRegion(new LatLngBounds(new LatLng(south, west), new LatLng(north, east)));
    }
}
