/*
 * Builds a DriverRequest from an ApiService and a DriverEditPresenter from a DriverRequest.
 * DriverEditPresenterFactory obtains that presenter type through this module.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.DriverEditPresenter;
import com.cylelin.android.gpstracker.request.DriverRequest;

/**
 * Each provide method builds a new instance on every call. Nothing here caches or shares them.
 */
public class DriverModule {

    public DriverRequest provideDriverRequest(ApiService apiService) {
        return new DriverRequest(apiService);
    }

    /**
     * The argument is passed to the constructor unchecked.
     */
    public DriverEditPresenter provideDriverEditPresenter(DriverRequest driverRequest) {
        return new DriverEditPresenter(driverRequest);
    }
}
