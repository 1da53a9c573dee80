// Stand-in for Google Maps' CameraUpdateFactory (play-services-maps).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, Float.NaN);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }

    /**
     * Centres on the bounds at the largest zoom whose visible region (see Projection) still holds
     * them, between 2 and 21. The stand-in has no screen, so the padding is not taken off.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        if (lngSpan < 0) lngSpan += 360;
        double span = Math.max(lngSpan, bounds.northeast.latitude - bounds.southwest.latitude);
        double zoom = Math.log(360 / span) / Math.log(2);
        return new CameraUpdate(bounds.getCenter(), (float) Math.max(2, Math.min(21, zoom)));
    }
}
