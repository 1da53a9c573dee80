/*
 * Creates or updates a geofence on the server through ApiService, returning an Observable of the
 * resulting geofence.
 */
package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Geofence;
import com.cylelin.android.gpstracker.network.ApiService;

import io.reactivex.Observable;
import retrofit2.Response;

/**
 * setGeofence must come before create or update. Both pass the stored geofence straight through.
 */
public class GeofenceRequest implements ModelRequest<Geofence, Response<Void>> {

    private ApiService api;
    /**
     * Shared by create and update. It stays set after a call, so one instance can create and then
     * update the same geofence.
     */
    private Geofence geofence;

    public GeofenceRequest(ApiService api) {
        this.api = api;
    }

    public Observable<Geofence> create() {
        return api.addGeofence(geofence);
    }

    public void setGeofence(Geofence geofence) {
        this.geofence = geofence;
    }

    public Observable<Geofence> update() {
        return api.updateGeofence(geofence);
    }
}
