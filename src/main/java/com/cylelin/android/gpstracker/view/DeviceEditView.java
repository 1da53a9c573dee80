/*
 * Extends SendCommandView rather than BaseView directly, so a screen that implements it must also
 * provide showMessage(title, message) besides the four device callbacks.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.Device;

/**
 * One device's create, update, delete and parking mode, the view of DevicePresenter. Its
 * success notices go to showMessage, declared in SendCommandView.
 */
public interface DeviceEditView extends SendCommandView {

    void onDeviceCreated(Device device);

    void onDeviceUpdated(Device device);

    /**
     * Gets the device that was set before deleteDevice.
     */
    void onDeviceDeleted(Device device);

    void onParkingModeChanged(Device device);
}
