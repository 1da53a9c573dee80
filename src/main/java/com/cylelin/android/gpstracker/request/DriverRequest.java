package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.network.ApiService;

import io.reactivex.Observable;
import retrofit2.Response;

/**
 * setDriver must come before create or update. Both send the stored driver object as it is.
 */
public class DriverRequest implements ModelRequest<Driver, Response<Void>> {

    private ApiService api;
    private Driver driver;

    public DriverRequest(ApiService api) {
        this.api = api;
    }

    public Observable<Driver> create() {
        return api.addDriver(driver);
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public Observable<Driver> update() {
        return api.updateDriver(driver);
    }
}
