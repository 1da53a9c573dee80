/*
 * Shows one fetched position for DevicePositionPresenter and swaps the inherited error handling
 * for its own.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.BaseView;

class LivePositionCallback extends ViewErrorSubscriber<Position> {

    final DevicePositionPresenter presenter;

    LivePositionCallback(DevicePositionPresenter presenter, BaseView view){
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Position data) {
        presenter.view.showPosition(data);
    }

    @Override
    public void onError(Throwable e) {
        // super.onError is not called, so this hides the loading indicator itself and shows a
        // fixed alert in place of ViewErrorSubscriber's handling.
        presenter.view.hideLoading();
        presenter.view.showAlert("Error", "Either Device doesn't send any location or any other error occurred");
    }
}
