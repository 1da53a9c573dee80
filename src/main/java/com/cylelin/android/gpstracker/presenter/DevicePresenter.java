/*
 * Sends create, update, delete, parking-mode and accumulator calls for one device through
 * DeviceRequest. setDevice stores the device both here and in the request: the request's calls
 * read their copy, and deleteDevice reports this one back. Create, update and accumulator answers
 * go to DeviceCreateCallback, DeviceUpdateCallback and AccumulatorsCallback, which get this
 * presenter and the view.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.utils.DeviceAccumulators;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.DeviceRequest;
import com.cylelin.android.gpstracker.view.DeviceEditView;

import retrofit2.Response;

/**
 * Acts on the device given to setDevice, so setDevice must come before every request.
 */
public class DevicePresenter extends BasePresenter<DeviceEditView> {

    private DeviceRequest service;
    /**
     * Kept only so deleteDevice can name the removed device, since the delete answer has no body.
     */
    private Device device;

    public DevicePresenter(DeviceRequest service) {
        this.service = service;
    }

    public void setDevice(Device device) {
        this.device = device;
        service.setDevice(device);
    }

    public void setParkingMode(boolean enabled) {
        send(service.setParkingMode(enabled), new ViewErrorSubscriber<Device>(view) {
            @Override
            protected void onSuccess(Device device) {
                // Passes the device from the answer, not the one that was set.
                view.onParkingModeChanged(device);
            }
        });
    }

    public void deleteDevice() {
        // Captured before sending, so a setDevice call while the request is still running does not
        // change which device onDeviceDeleted gets.
        Device deleted = device;
        send(service.delete(), new ViewErrorSubscriber<Response<Void>>(view) {
            @Override
            protected void onSuccess(Response<Void> response) {
                view.onDeviceDeleted(deleted);
            }
        });
    }

    public void createDevice() {
        // Both edit calls send the device already stored in the request by setDevice.
        send(service.create(), new DeviceCreateCallback(this, view));
    }

    public void updateDevice() {
        send(service.update(), new DeviceUpdateCallback(this, view));
    }

    public void updateAccumulators(DeviceAccumulators accumulators) {
        send(service.updateAccumulators(accumulators), new AccumulatorsCallback(this, view));
    }
}
