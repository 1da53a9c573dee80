/*
 * Builds a DeviceRequest from an ApiService and a DevicePresenter from a DeviceRequest. The two
 * methods form a chain: the request type produced by one is the type the other consumes.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.request.DeviceRequest;

/**
 * Device requests and the presenter built on them. Each call builds a new instance.
 */
public class DeviceModule {

    public DeviceRequest provideDeviceRequest(ApiService apiService) {
        return new DeviceRequest(apiService);
    }

    public DevicePresenter provideDevicePresenter(DeviceRequest deviceRequest) {
        return new DevicePresenter(deviceRequest);
    }
}
