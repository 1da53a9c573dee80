/*
 * Two callbacks, one after a geofence is created and one after it is updated, besides the loading
 * and error calls of BaseView.
 */
package com.cylelin.android.gpstracker.ui.view;

import com.cylelin.android.gpstracker.mvp.model.Geofence;
import com.cylelin.android.gpstracker.view.BaseView;

/**
 * Geofence create and update, the view of GeofenceEditPresenter.
 */
public interface GeofenceEditView extends BaseView {

    void onGeofenceAdded(Geofence geofence);

    void onGeofenceUpdated(Geofence geofence);
}
