/*
 * Collects filters for loading devices and forwards them to ApiService on each call. fetch sends
 * the all flag, user id and both id lists to getDevices. fetchPositions asks getDeviceCumPositions
 * for devices paired with their positions.
 */
package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;
import com.cylelin.android.gpstracker.network.ApiService;

import java.util.List;

import io.reactivex.Observable;

/**
 * Both id lists stay null unless set and are passed through as they are. fetchPositions uses only
 * deviceIds and ignores all, userId and uniqueIds.
 */
public class DeviceListRequest implements RequestSource<List<Device>> {

    private ApiService api;
    private boolean all;
    /**
     * Sent as 0 when never set.
     */
    private long userId;
    private List<Long> deviceIds;
    private List<String> uniqueIds;

    public DeviceListRequest(ApiService api) {
        this.api = api;
    }

    /**
     * Setters can run in any order. The values are read only when fetch or fetchPositions is
     * called, and they stay for later calls.
     */
    public Observable<List<Device>> fetch() {
        return api.getDevices(all, userId, deviceIds, uniqueIds);
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setDeviceIds(List<Long> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public Observable<List<DeviceCumPosition>> fetchPositions() {
        return api.getDeviceCumPositions(deviceIds);
    }

    public void setUniqueIds(List<String> uniqueIds) {
        this.uniqueIds = uniqueIds;
    }
}
