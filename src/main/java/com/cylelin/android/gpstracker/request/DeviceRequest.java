package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.ExpirationExtendRequest;
import com.cylelin.android.gpstracker.mvp.model.ExpirationRequest;
import com.cylelin.android.gpstracker.mvp.model.utils.DeviceAccumulators;
import com.cylelin.android.gpstracker.network.ApiService;

import g.b.l_2;
import p.v;

/**
 * Wraps one device. setDevice must precede every call except extendExpiration and
 * updateExpiration, which take their input from the request argument.
 */
public class DeviceRequest implements ModelRequest<Device, v<Void>> {

    private ApiService api;
    private Device device;

    public DeviceRequest(ApiService api) {
        this.api = api;
    }

    /**
     * fetch, updateAccumulators and setStatus read device.getId() immediately. An unset device
     * fails with NullPointerException before any call is made.
     */
    public l_2<Device> fetch() {
        return api.getDeviceDetails(device.getId());
    }

    public l_2<Device> extendExpiration(ExpirationExtendRequest request) {
        return api.extendDeviceExpiration(request);
    }

    public l_2<Device> updateExpiration(ExpirationRequest expirationRequest) {
        return api.setDeviceExpiration(expirationRequest);
    }

    public l_2<v<Void>> updateAccumulators(DeviceAccumulators accumulators) {
        return api.updateDeviceAccumulators(device.getId(), accumulators);
    }

    public l_2<Device> setStatus(boolean disabled) {
        return api.getDevice(device.getId(), disabled);
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public l_2<v<Void>> delete() {
        return api.deleteDevice(device);
    }

    public l_2<Device> fetchPermissions() {
        return api.addDevice(device);
    }

    public l_2<Device> update() {
        return api.updateDevice(device);
    }
}
