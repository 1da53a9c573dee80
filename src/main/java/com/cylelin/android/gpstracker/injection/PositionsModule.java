/*
 * Builds a PositionsRequest from an ApiService and a RoutePresenter from a PositionsRequest, so
 * the route presenter is constructed around a positions request.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.RoutePresenter;
import com.cylelin.android.gpstracker.request.PositionsRequest;

/**
 * Each provide method builds a new instance on every call. Nothing here caches or shares them.
 */
public class PositionsModule {

    public PositionsRequest providePositionsRequest(ApiService apiService) {
        return new PositionsRequest(apiService);
    }

    /**
     * The argument is passed to the constructor unchecked.
     */
    public RoutePresenter provideRoutePresenter(PositionsRequest positionsRequest) {
        return new RoutePresenter(positionsRequest);
    }
}
