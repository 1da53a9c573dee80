// Stand-in for MapDrawingTools' DrawingOption (com.github.bkhezry:MapDrawingTools): only its kind of drawing.
package com.github.bkhezry.mapdrawingtools.model;

public class DrawingOption {
    public enum DrawingType {
        POLYGON, POLYLINE
    }
}
