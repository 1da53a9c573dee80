// Stand-in for Google Maps' VisibleRegion (play-services-maps): the bounds of what the camera sees.
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    /**
     * Takes only the bounds; the real VisibleRegion also takes and gives the four corner points.
     */
    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
