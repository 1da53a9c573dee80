// Stand-in for ExtraMapUtils' ViewOption (com.github.bkhezry:ExtraMapUtils 1.x): what MapUtils.showElements draws.
package com.github.bkhezry.extramaputils.model;

import java.util.List;

public class ViewOption {
    public final List<ExtraMarker> markers;
    public final ExtraPolygon[] polygons;
    public final ExtraPolyline[] polylines;
    public final boolean forceCenterMap;

    public ViewOption(List<ExtraMarker> markers, ExtraPolygon[] polygons, ExtraPolyline[] polylines, boolean forceCenterMap) {
        this.markers = markers;
        this.polygons = polygons;
        this.polylines = polylines;
        this.forceCenterMap = forceCenterMap;
    }
}
