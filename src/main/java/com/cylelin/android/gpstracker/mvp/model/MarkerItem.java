/*
 * Generic pairing of marker options with a payload for its info window. Both are fixed at
 * construction.
 */
package com.cylelin.android.gpstracker.mvp.model;

import com.google.android.gms.maps.model.MarkerOptions;

/**
 * A marker to draw, with the data its info window shows.
 */
public class MarkerItem<T> {

    private final MarkerOptions markerOptions;
    /**
     * The type is chosen by the caller; nothing here reads or checks it.
     */
    private final T stopInfoWindowData;

    public MarkerItem(MarkerOptions markerOptions, T stopInfoWindowData) {
        this.markerOptions = markerOptions;
        this.stopInfoWindowData = stopInfoWindowData;
    }

    public MarkerOptions getMarkerOptions() {
        return markerOptions;
    }

    public T getStopInfoWindowData() {
        return stopInfoWindowData;
    }
}
