/*
 * Sends a device list from DeviceSearchPresenter.loadDevices to one view method, chosen by which
 * presenter field is set when the result arrives.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.BaseView;

import java.util.List;

class DeviceListCallback extends ViewErrorSubscriber<List<Device>> {

    final DeviceSearchPresenter owner;

    DeviceListCallback(DeviceSearchPresenter owner, BaseView view){
        super(view);
        this.owner = owner;
    }

    @Override
    public void onSuccess(List<Device> devices) {
        // The tests run in a fixed order and the first match wins, so attachMode overrides every
        // selection; if none of the five is set, the list is dropped without any view call.
        if(owner.attachMode)
            owner.view.attachDevices(devices);
        else if(owner.deviceIds != null)
            owner.view.onDevicesLoaded(devices);
        else if (owner.keywords != null)
            owner.view.onDevicesUpdated(devices);
        else if(owner.user != null)
            owner.view.onDevicesAvailable(devices);
        else if(owner.searchQuery != null)
            owner.view.onDeviceListUpdated(devices);
    }
}
