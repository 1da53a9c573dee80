// Stand-in for Google Maps' BitmapDescriptor (play-services-maps): a marker image; nothing is drawn, so no pixels are kept.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
