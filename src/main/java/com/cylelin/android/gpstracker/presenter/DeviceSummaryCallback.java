/*
 * Passes the positions from DeviceSearchPresenter.loadSummary unchanged to onPositionsLoaded on
 * the view the presenter holds when they arrive; errors use ViewErrorSubscriber's inherited
 * handling.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.BaseView;

import java.util.List;

class DeviceSummaryCallback extends ViewErrorSubscriber<List<DeviceCumPosition>> {

    final DeviceSearchPresenter presenter;

    DeviceSummaryCallback(DeviceSearchPresenter presenter, BaseView view){
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<DeviceCumPosition> positions) {
        presenter.view.onPositionsLoaded(positions);
    }
}
