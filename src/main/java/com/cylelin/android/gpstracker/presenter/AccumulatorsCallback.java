/*
 * Shows a success message on the device presenter's view after the accumulators PUT completes.
 * Error handling stays with ViewErrorSubscriber.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.BaseView;

import retrofit2.Response;

class AccumulatorsCallback extends ViewErrorSubscriber<Response<Void>> {

    final DevicePresenter presenter;

    AccumulatorsCallback(DevicePresenter presenter, BaseView view) {
        super(view);

        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Void> response) {
        // The view is read from the presenter when the reply arrives, not from the one given to
        // the constructor. The message appears for every Response that is delivered.
        presenter.view.showMessage("Success", "Device accumulators updated successfully!");
    }
}
