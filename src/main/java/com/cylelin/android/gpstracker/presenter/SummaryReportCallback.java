/*
 * Chooses which of three view methods receives summary reports fetched for ReportPresenter, from
 * whether the presenter's deviceIds and groupIds are empty.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.SummaryReport;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.BaseView;
import com.cylelin.android.gpstracker.utils.EmptyChecks;

import java.util.List;

class SummaryReportCallback extends ViewErrorSubscriber<List<SummaryReport>> {

    /**
     * Its fields are read only when a result arrives, so ids set after the request started decide
     * the target, and the presenter's current view receives it.
     */
    final ReportPresenter presenter;

    SummaryReportCallback(ReportPresenter presenter, BaseView view){
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<SummaryReport> reports) {
        // The deviceIds test takes precedence over groupIds; showSummary is reached only when
        // isEmpty is false for both.
        if(EmptyChecks.isEmpty(presenter.deviceIds))
            presenter.view.showDeviceSummary(reports);
        else if(EmptyChecks.isEmpty(presenter.groupIds))
            presenter.view.showGroupSummary(reports);
        else presenter.view.showSummary(reports);
    }
}
