/*
 * Chains an ApiService into a DriverListRequest, and that request into a DriverPresenter. The
 * presenter built here is DriverPresenter, not DriverEditPresenter, which DriverModule supplies.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.DriverPresenter;
import com.cylelin.android.gpstracker.request.DriverListRequest;

/**
 * Driver-list requests and the driver presenter built on them. Each call builds a new instance.
 */
public class DriverListModule {

    public DriverListRequest provideDriverListRequest(ApiService apiService) {
        return new DriverListRequest(apiService);
    }

    /**
     * Accepts any DriverListRequest as given.
     */
    public DriverPresenter provideDriverPresenter(DriverListRequest driverListRequest) {
        return new DriverPresenter(driverListRequest);
    }
}
