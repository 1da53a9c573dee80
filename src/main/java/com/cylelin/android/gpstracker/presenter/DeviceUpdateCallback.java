/*
 * Handles the PUT that updates a device. It passes the returned device to the presenter's view and
 * then shows a confirmation.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.BaseView;

class DeviceUpdateCallback extends ViewErrorSubscriber<Device> {

    final DevicePresenter presenter;

    DeviceUpdateCallback(DevicePresenter presenter, BaseView view) {
        super(view);

        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Device device) {
        // The updated Device from the server goes to the view first, and the success message
        // follows.
        presenter.view.onDeviceUpdated(device);
        presenter.view.showMessage("Success", "Device updated successfully!");
    }
}
