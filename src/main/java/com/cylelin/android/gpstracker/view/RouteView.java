/*
 * Callbacks for the route screen: one call draws a complete route, and the others clear the map,
 * list positions, switch loading and show a message.
 */
package com.cylelin.android.gpstracker.view;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cylelin.android.gpstracker.mvp.model.MarkerItem;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.mvp.model.StartAndEndMarkerOptions;

import java.util.List;

/**
 * Extends BaseView, so showLoading and hideLoading exist alongside setLoading, and an
 * implementation has to answer both styles.
 */
public interface RouteView extends BaseView {

    /**
     * Draws a whole route in one call: line points, stop markers, the device marker at the start
     * and start/end options. iconName and distanceUnit are passed as plain strings.
     */
    void drawRoute(List<LatLng> routePoints, List<MarkerItem> stopMarkers,
                   String iconName, MarkerOptions deviceMarker, List<Position> positions,
                   String distanceUnit, double distance, StartAndEndMarkerOptions startAndEndMarkerOptions);

    /**
     * Loading here is a single flag, unlike LocationView's paired calls.
     */
    void setLoading(boolean loading);

    void clearMap();

    void showPositions(List<Position> positions);

    /**
     * Takes only a message, unlike SendCommandView's showMessage, which also takes a title.
     */
    void showMessage(String message);

}
