/*
 * Builds the device-list chain: an ApiService becomes a UserDevicesRequest, and that request backs
 * a DashboardPresenter.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.DashboardPresenter;
import com.cylelin.android.gpstracker.request.UserDevicesRequest;

/**
 * Each provide method builds a new instance on every call. Nothing here caches or shares them.
 */
public class UserDevicesModule {

    public UserDevicesRequest provideUserDevicesRequest(ApiService apiService) {
        return new UserDevicesRequest(apiService);
    }

    /**
     * The dashboard presenter is the consumer of the user-devices request, so it belongs to this
     * module rather than one of its own name.
     */
    public DashboardPresenter provideDashboardPresenter(UserDevicesRequest userDevicesRequest) {
        return new DashboardPresenter(userDevicesRequest);
    }
}
