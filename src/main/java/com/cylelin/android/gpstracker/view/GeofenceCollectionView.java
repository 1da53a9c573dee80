package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.Geofence;

import java.util.List;

/**
 * Geofence lists, the view of GeofencePresenter.
 */
public interface GeofenceCollectionView extends BaseView {

    /**
     * Every geofence that may be attached to an owner.
     */
    void attachGeofences(List<Geofence> geofences);

    /**
     * The geofences already linked to the owner.
     */
    void onGeofencesAvailable(List<Geofence> geofences);
}
