// Stand-in for ExtraMapUtils' ExtraPolyline (com.github.bkhezry:ExtraMapUtils 1.x): a line's points and stroke.
package com.github.bkhezry.extramaputils.model;

import com.google.android.gms.maps.model.LatLng;

public class ExtraPolyline {
    public final LatLng[] points;
    public final int strokeColor, strokeWidth;

    public ExtraPolyline(LatLng[] points, int strokeColor, int strokeWidth) {
        this.points = points;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }
}
