package com.cylelin.android.gpstracker.view;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cylelin.android.gpstracker.mvp.model.MarkerItem;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.mvp.model.StartAndEndMarkerOptions;

import java.util.List;

public interface MapView2 extends BaseView {

    /**
     * Draws a whole route in one call: line points, marker items, end marker and start/end
     * options. fillPattern and bearing are passed as plain strings.
     */
    void drawRoute(List<LatLng> routePoints, List<MarkerItem> positions,
                   String fillPattern, MarkerOptions endMarker, List<Position> orderedPositions,
                   String bearing, double zoom, StartAndEndMarkerOptions startAndEndMarkerOptions);

    /**
     * Loading here is a single flag, unlike LocationView's paired calls.
     */
    void setLoading(boolean loading);

    void clearMap();

    void showPositions(List<Position> positions);

    void showMessage(String message);

}
