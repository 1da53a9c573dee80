/*
 * Fetches a device's last position by passing the stored device id and the current time in
 * milliseconds, taken at the moment fetch is called.
 */
package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.network.ApiService;

import io.reactivex.Observable;

public class PositionRequest implements RequestSource<Position> {

    private ApiService api;
    private long deviceId;

    public PositionRequest(ApiService api) {
        this.api = api;
    }

    public Observable<Position> fetch() {
        return api.getLastPosition(deviceId, System.currentTimeMillis());
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }
}
