/*
 * Chains an ApiService into a DeviceListRequest, and that request into a DeviceSearchPresenter.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.DeviceSearchPresenter;
import com.cylelin.android.gpstracker.request.DeviceListRequest;

/**
 * Device-list requests and the search presenter built on them. Each call builds a new instance.
 */
public class DeviceListModule {

    /**
     * Package-private, so only code in the injection package, such as DeviceListRequestFactory,
     * can call it.
     */
    DeviceListRequest provideDeviceListRequest(ApiService apiService) {
        return new DeviceListRequest(apiService);
    }

    DeviceSearchPresenter provideDeviceSearchPresenter(DeviceListRequest request) {
        return new DeviceSearchPresenter(request);
    }
}
