// Stand-in for ExtraMapUtils' ExtraPolygon (com.github.bkhezry:ExtraMapUtils 1.x): a shape's points, fill and stroke.
package com.github.bkhezry.extramaputils.model;

import com.google.android.gms.maps.model.LatLng;

public class ExtraPolygon {
    public final LatLng[] points;
    public final int fillColor, strokeColor, strokeWidth;

    public ExtraPolygon(LatLng[] points, int fillColor, int strokeColor, int strokeWidth) {
        this.points = points;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }
}
