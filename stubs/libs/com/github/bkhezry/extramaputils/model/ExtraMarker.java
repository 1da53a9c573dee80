// Stand-in for ExtraMapUtils' ExtraMarker (com.github.bkhezry:ExtraMapUtils 1.x): a marker's point and icon.
package com.github.bkhezry.extramaputils.model;

import com.google.android.gms.maps.model.LatLng;

public class ExtraMarker {
    public final LatLng center;
    public final int icon;

    public ExtraMarker(LatLng center, int icon) {
        this.center = center;
        this.icon = icon;
    }
}
