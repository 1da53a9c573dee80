/*
 * Chooses which of three view methods receives a stop list fetched for ReportPresenter, from
 * whether the presenter's deviceIds and groupIds are empty.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.StopReport;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.BaseView;
import com.cylelin.android.gpstracker.utils.EmptyChecks;

import java.util.List;

class StopReportCallback extends ViewErrorSubscriber<List<StopReport>> {

    /**
     * Its fields are read only when a result arrives, so ids set after the request started decide
     * the target, and the presenter's current view receives it.
     */
    final ReportPresenter presenter;

    StopReportCallback(ReportPresenter presenter, BaseView view){
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<StopReport> stops) {
        // The deviceIds test takes precedence over groupIds; showStops is reached only when
        // isEmpty is false for both.
        if(EmptyChecks.isEmpty(presenter.deviceIds))
            presenter.view.showDeviceStops(stops);
        else if(EmptyChecks.isEmpty(presenter.groupIds))
            presenter.view.showGroupStops(stops);
        else presenter.view.showStops(stops);
    }
}
