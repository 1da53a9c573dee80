/*
 * Chains an ApiService into a GeofenceListRequest, and that request into a GeofencePresenter. It
 * is the list-side counterpart of GeofenceModule, which builds GeofenceRequest and
 * GeofenceEditPresenter.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.GeofencePresenter;
import com.cylelin.android.gpstracker.request.GeofenceListRequest;

/**
 * Each provide method builds a new instance on every call. Nothing here caches or shares them.
 */
public class GeofenceListModule {

    public GeofenceListRequest provideGeofenceListRequest(ApiService apiService) {
        return new GeofenceListRequest(apiService);
    }

    /**
     * The request argument goes to the constructor unchecked.
     */
    public GeofencePresenter provideGeofencePresenter(GeofenceListRequest geofenceListRequest) {
        return new GeofencePresenter(geofenceListRequest);
    }
}
