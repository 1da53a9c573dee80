/*
 * Immutable pair of MarkerOptions for a route's two ends, fixed in the constructor. The final
 * fields keep the pair from being replaced, but the MarkerOptions objects themselves can still be
 * changed through the getters.
 */
package com.cylelin.android.gpstracker.mvp.model;

import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The markers of a route's first and last position.
 */
public class StartAndEndMarkerOptions {

    private final MarkerOptions startMarkerOptions;
    private final MarkerOptions endMarkerOptions;

    public StartAndEndMarkerOptions(MarkerOptions startMarkerOptions, MarkerOptions endMarkerOptions) {
        this.startMarkerOptions = startMarkerOptions;
        this.endMarkerOptions = endMarkerOptions;
    }

    public MarkerOptions getEndMarkerOptions() {
        return endMarkerOptions;
    }

    public MarkerOptions getStartMarkerOptions() {
        return startMarkerOptions;
    }
}
