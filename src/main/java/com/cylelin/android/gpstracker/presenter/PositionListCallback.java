/*
 * Hands the positions fetched by RoutePresenter.loadPositions unchanged to showPositions on the
 * view the presenter holds when they arrive; errors use the inherited handling.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.BaseView;

import java.util.List;

class PositionListCallback extends ViewErrorSubscriber<List<Position>> {

    final RoutePresenter presenter;

    PositionListCallback(RoutePresenter presenter, BaseView view){
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<Position> positions) {
        presenter.view.showPositions(positions);
    }
}
