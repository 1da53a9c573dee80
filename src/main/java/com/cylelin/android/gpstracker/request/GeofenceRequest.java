package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Geofence;
import com.cylelin.android.gpstracker.network.ApiService;

import g.b.l_2;
import p.v;

/**
 * setGeofence must come before fetch or update. Both pass the stored geofence straight through.
 */
public class GeofenceRequest implements ModelRequest<Geofence, v<Void>> {

    private ApiService api;
    private Geofence geofence;

    public GeofenceRequest(ApiService api) {
        this.api = api;
    }

    public l_2<Geofence> fetch() {
        return api.addGeofence(geofence);
    }

    public void setGeofence(Geofence geofence) {
        this.geofence = geofence;
    }

    public l_2<Geofence> update() {
        return api.updateGeofence(geofence);
    }
}
