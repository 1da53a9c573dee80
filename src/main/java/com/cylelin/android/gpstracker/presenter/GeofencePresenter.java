/*
 * Turns the answers of the geofence list request into GeofenceCollectionView calls.
 * OwnerListPresenter stores the owner and the flags and picks the callback in load. There is no
 * plain loader here, so every answer goes to one of these two callbacks.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Geofence;
import com.cylelin.android.gpstracker.request.GeofenceListRequest;
import com.cylelin.android.gpstracker.view.GeofenceCollectionView;

import java.util.List;

/**
 * Geofence lists: every geofence through attachGeofences, those linked to the owner through
 * onGeofencesAvailable.
 */
public class GeofencePresenter extends OwnerListPresenter<GeofenceCollectionView, Geofence> {

    public GeofencePresenter(GeofenceListRequest dataService) {
        super(dataService);
    }

    @Override
    protected void onAll(List<Geofence> geofences) {
        // Reached only when setLoadAll(true) was in force when load was called.
        view.attachGeofences(geofences);
    }

    @Override
    protected void onLinked(List<Geofence> geofences) {
        view.onGeofencesAvailable(geofences);
    }
}
