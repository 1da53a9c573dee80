/*
 * Turns a fetched route into drawing calls on RoutePresenter's view. It stores the raw positions,
 * lets buildStopMarkers fill the presenter's thinned positions and stopMarkers, and then either
 * draws the route with a start icon, a distance and green and red flag markers, or clears the map
 * and shows a no-data message.
 */
package com.cylelin.android.gpstracker.presenter;

import com.google.android.gms.maps.model.MarkerOptions;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.mvp.model.StartAndEndMarkerOptions;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.BaseView;
import com.cylelin.android.gpstracker.utils.MarkerIconResolver;
import com.cylelin.android.gpstracker.utils.UnitFormatter;

import java.util.List;

class RouteCallback extends ViewErrorSubscriber<List<Position>>{

    final RoutePresenter presenter;

    RouteCallback(RoutePresenter presenter, BaseView view){
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<Position> positions) {
        presenter.routePositions = positions;
        presenter.view.setLoading(false);
        int size = positions.size();

        if(size > 0){
            Position startPosition = positions.get(0);
            // Runs before the drawRoute check, so stop markers and the thinned list are built even
            // when nothing is drawn; the method then returns without clearing the map or showing a
            // message.
            presenter.buildStopMarkers(presenter.routePositions);
            if(!presenter.drawRoute){
                return;
            }
            String iconName = MarkerIconResolver.getMarkerIconName(presenter.user, startPosition, presenter.device, true, true);
            // The test is on the thinned list: a route that is one stationary run thins to a
            // single position and falls through to the no-data message.
            if(presenter.positions != null && presenter.positions.size() > 1){
                double distance = 0;
                StartAndEndMarkerOptions markerOptions = null;
                if(size > 1){
                    Position endPosition = positions.get(size - 1);
                    // The distance runs between the first and last raw positions, not along the
                    // route.
                    distance = UnitFormatter.calculateDistance(startPosition, endPosition, false);
                    MarkerOptions startMarker = presenter.createFlagMarker(startPosition, "flag_green");
                    MarkerOptions endMarker = presenter.createFlagMarker(endPosition, "flag_red");
                    markerOptions = new StartAndEndMarkerOptions(startMarker, endMarker);
                }
                presenter.view.setLoading(true);
                presenter.view.drawRoute(presenter.toLatLngs(presenter.positions),
                        presenter.stopMarkers, iconName, presenter.createImageMarker(iconName, startPosition),
                        presenter.positions, UnitFormatter.getDistanceUnit(presenter.user), distance, markerOptions
                );
                return;
            } else {
                presenter.view.setLoading(false);
            }
        }
        presenter.view.clearMap();
        presenter.view.showMessage("No Data Found!");
    }
}
