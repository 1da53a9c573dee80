/*
 * Wraps the device operations of ApiService around one stored device. create, update and delete
 * send that device object, while clearHistory, updateAccumulators and setParkingMode send only its
 * id. extendExpiration and updateExpiration take all their input from the argument and ignore the
 * stored device.
 */
package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.ExpirationExtendRequest;
import com.cylelin.android.gpstracker.mvp.model.ExpirationRequest;
import com.cylelin.android.gpstracker.mvp.model.utils.DeviceAccumulators;
import com.cylelin.android.gpstracker.network.ApiService;

import io.reactivex.Observable;
import retrofit2.Response;

public class DeviceRequest implements ModelRequest<Device, Response<Void>> {

    private ApiService api;
    private Device device;

    public DeviceRequest(ApiService api) {
        this.api = api;
    }

    /**
     * clearHistory, updateAccumulators and setParkingMode read device.getId() immediately. An unset
     * device fails with NullPointerException before any call is made.
     */
    public Observable<Device> clearHistory() {
        return api.clearDeviceHistory(device.getId());
    }

    public Observable<Device> extendExpiration(ExpirationExtendRequest request) {
        return api.extendDeviceExpiration(request);
    }

    public Observable<Device> updateExpiration(ExpirationRequest expirationRequest) {
        return api.setDeviceExpiration(expirationRequest);
    }

    public Observable<Response<Void>> updateAccumulators(DeviceAccumulators accumulators) {
        return api.updateDeviceAccumulators(device.getId(), accumulators);
    }

    /**
     * The flag is passed straight through; true and false go to the same endpoint.
     */
    public Observable<Device> setParkingMode(boolean enable) {
        return api.setParkingMode(device.getId(), enable);
    }

    /**
     * Must be called before every operation except the two expiration methods.
     */
    public void setDevice(Device device) {
        this.device = device;
    }

    /**
     * Sends the whole device, not just its id.
     */
    public Observable<Response<Void>> delete() {
        return api.deleteDevice(device);
    }

    public Observable<Device> create() {
        return api.addDevice(device);
    }

    public Observable<Device> update() {
        return api.updateDevice(device);
    }
}
