/*
 * For each position result for DevicePositionPresenter, redraws the presenter's marker with an
 * icon from MarkerIconResolver and reports the position to the view labelled "Idle Time", but only
 * while the presenter's following flag is set.
 */
package com.cylelin.android.gpstracker.presenter;

import com.google.android.gms.maps.model.MarkerOptions;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.network.ViewLoadingSubscriber;
import com.cylelin.android.gpstracker.view.BaseView;
import com.cylelin.android.gpstracker.utils.MarkerIconResolver;

class IdleTimePositionCallback extends ViewLoadingSubscriber<Position> {

    final DevicePositionPresenter presenter;

    IdleTimePositionCallback(DevicePositionPresenter presenter, BaseView view){
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Position position) {
        // following is read when the result arrives, so a position delivered after it turns false
        // is dropped without any view call.
        if(presenter.following){
            String markerIconName = MarkerIconResolver.getMarkerIconName(
                    presenter.user, position, presenter.device, true,
                    false);
            MarkerOptions markerOptions = presenter.createMarker(markerIconName, position);
            presenter.updateMarker(presenter.user, markerIconName, markerOptions,
                    position, null, 10000, false, true, true);
            presenter.view.onPositionUpdated("Idle Time", position, false);
        }
    }
}
