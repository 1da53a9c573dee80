package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.network.ApiService;

import g.b.l_2;
import p.v;

/**
 * setDriver must come before fetch or update. Both send the stored driver object as it is.
 */
public class DriverRequest implements ModelRequest<Driver, v<Void>> {

    private ApiService api;
    private Driver driver;

    public DriverRequest(ApiService api) {
        this.api = api;
    }

    public l_2<Driver> fetch() {
        return api.addDriver(driver);
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public l_2<Driver> update() {
        return api.updateDriver(driver);
    }
}
