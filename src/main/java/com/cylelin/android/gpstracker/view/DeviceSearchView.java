/*
 * Callbacks through which device lists come back, one for each kind of query: attach candidates,
 * devices by the ids set, the set user's devices, two kinds of updated list, and devices with
 * their last positions for the summary. All but the last carry plain Device lists.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;

import java.util.List;

/**
 * Device lists, the view of DeviceSearchPresenter.
 */
public interface DeviceSearchView extends BaseView {

    /**
     * Every device that may be attached to an owner (attach mode).
     */
    void attachDevices(List<Device> devices);

    /**
     * The devices of the ids that were set.
     */
    void onDevicesLoaded(List<Device> devices);

    void onDevicesUpdated(List<Device> devices);

    /**
     * The devices of the user that was set.
     */
    void onDevicesAvailable(List<Device> devices);

    void onDeviceListUpdated(List<Device> devices);

    /**
     * The devices with their last positions, the answer to loadSummary.
     */
    void onPositionsLoaded(List<DeviceCumPosition> positions);
}
