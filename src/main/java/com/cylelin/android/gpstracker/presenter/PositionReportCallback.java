/*
 * Chooses which of three view methods receives a position list fetched for ReportPresenter, from
 * whether the presenter's deviceIds and groupIds are empty.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.BaseView;
import com.cylelin.android.gpstracker.utils.EmptyChecks;

import java.util.List;

class PositionReportCallback extends ViewErrorSubscriber<List<Position>> {

    /**
     * Its fields are read only when a result arrives, so ids set after the request started decide
     * the target, and the presenter's current view receives it.
     */
    final ReportPresenter presenter;

    PositionReportCallback(ReportPresenter presenter, BaseView view){
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<Position> positions) {
        // The deviceIds test takes precedence over groupIds; showPositionList is reached only when
        // isEmpty is false for both.
        if(EmptyChecks.isEmpty(presenter.deviceIds))
            presenter.view.showDevicePositions(positions);
        else if(EmptyChecks.isEmpty(presenter.groupIds))
            presenter.view.showGroupPositions(positions);
        else presenter.view.showPositionList(positions);
    }
}
