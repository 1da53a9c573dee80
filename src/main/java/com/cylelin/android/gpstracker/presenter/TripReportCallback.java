/*
 * Chooses which of three view methods receives a trip list fetched for ReportPresenter, from
 * whether the presenter's deviceIds and groupIds are empty.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.TripReport;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.BaseView;
import com.cylelin.android.gpstracker.utils.EmptyChecks;

import java.util.List;

class TripReportCallback extends ViewErrorSubscriber<List<TripReport>> {

    /**
     * Its fields are read only when a result arrives, so ids set after the request started decide
     * the target, and the presenter's current view receives it.
     */
    final ReportPresenter presenter;

    TripReportCallback(ReportPresenter presenter, BaseView view){
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<TripReport> trips) {
        // The deviceIds test takes precedence over groupIds; showTrips is reached only when
        // isEmpty is false for both.
        if(EmptyChecks.isEmpty(presenter.deviceIds))
            presenter.view.showTripList(trips);
        else if(EmptyChecks.isEmpty(presenter.groupIds))
            presenter.view.showGroupTrips(trips);
        else presenter.view.showTrips(trips);
    }
}
