// Stand-in for ExtraMapUtils' ExtraPolygonBuilder (com.github.bkhezry:ExtraMapUtils 1.x).
package com.github.bkhezry.extramaputils.builder;

import com.github.bkhezry.extramaputils.model.ExtraPolygon;
import com.google.android.gms.maps.model.LatLng;

public class ExtraPolygonBuilder {
    private LatLng[] points;
    private int strokeColor, strokeWidth;

    public ExtraPolygonBuilder setPoints(LatLng[] points) {
        this.points = points;
        return this;
    }

    /** The shape is drawn unfilled, so the colour is not kept. */
    public ExtraPolygonBuilder setFillColor(int fillColor) {
        // ExtraMapUtils fills the polygon with this colour.
        return this;
    }

    public ExtraPolygonBuilder setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    /** In pixels. */
    public ExtraPolygonBuilder setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public ExtraPolygon build() {
        return new ExtraPolygon(points, strokeColor, strokeWidth);
    }
}
