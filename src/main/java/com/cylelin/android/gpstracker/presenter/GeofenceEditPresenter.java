/*
 * Sends the geofence that setGeofence stored in GeofenceRequest, as either a create or an update,
 * and hands the geofence from the answer to GeofenceEditView. This presenter keeps no geofence of
 * its own, so setGeofence must come before either call.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Geofence;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.GeofenceRequest;
import com.cylelin.android.gpstracker.ui.view.GeofenceEditView;

/**
 * Creates or updates the geofence that was set.
 */
public class GeofenceEditPresenter extends BasePresenter<GeofenceEditView> {

    private GeofenceRequest dataService;

    public GeofenceEditPresenter(GeofenceRequest dataService) {
        this.dataService = dataService;
    }

    public void setGeofence(Geofence geofence) {
        // Only the request keeps the geofence; both calls read it from there.
        dataService.setGeofence(geofence);
    }

    /**
     * Answered through onGeofenceAdded.
     */
    public void create() {
        send(dataService.create(), new ViewErrorSubscriber<Geofence>(view) {
            @Override
            protected void onSuccess(Geofence geofence) {
                // Passes the geofence from the answer, not the one that was set.
                view.onGeofenceAdded(geofence);
            }
        });
    }

    /**
     * Answered through onGeofenceUpdated.
     */
    public void update() {
        // Sends the same stored geofence as create; only the request call and the view callback
        // differ.
        send(dataService.update(), new ViewErrorSubscriber<Geofence>(view) {
            @Override
            protected void onSuccess(Geofence geofence) {
                view.onGeofenceUpdated(geofence);
            }
        });
    }
}
