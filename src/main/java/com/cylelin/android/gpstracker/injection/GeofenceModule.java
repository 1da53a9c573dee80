/*
 * Builds a GeofenceRequest from an ApiService and a GeofenceEditPresenter from a GeofenceRequest.
 * GeofenceEditPresenterFactory reaches the second method through this class.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.GeofenceEditPresenter;
import com.cylelin.android.gpstracker.request.GeofenceRequest;

/**
 * Each provide method builds a new instance on every call. Nothing here caches or shares them.
 */
public class GeofenceModule {

    public GeofenceRequest provideGeofenceRequest(ApiService apiService) {
        return new GeofenceRequest(apiService);
    }

    /**
     * The argument is not checked, so a null reaches the constructor as is.
     */
    public GeofenceEditPresenter provideGeofenceEditPresenter(GeofenceRequest geofenceRequest) {
        return new GeofenceEditPresenter(geofenceRequest);
    }
}
