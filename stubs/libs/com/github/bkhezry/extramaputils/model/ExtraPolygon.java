// Stand-in for ExtraMapUtils' ExtraPolygon (com.github.bkhezry:ExtraMapUtils 1.x): a shape's points and stroke; it is drawn unfilled.
package com.github.bkhezry.extramaputils.model;

import com.google.android.gms.maps.model.LatLng;

public class ExtraPolygon {
    public final LatLng[] points;
    public final int strokeColor, strokeWidth;

    public ExtraPolygon(LatLng[] points, int strokeColor, int strokeWidth) {
        this.points = points;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }
}
