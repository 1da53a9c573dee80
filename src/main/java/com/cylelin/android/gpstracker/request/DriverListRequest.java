package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.network.ApiService;

import java.util.List;

import io.reactivex.Observable;

/**
 * Filters persist between fetch calls until replaced. Fields never set are sent as 0 or false,
 * since none of them is nullable.
 */
public class DriverListRequest implements OwnerListRequest<Driver> {

    private ApiService api;
    private long pageIndex;
    private boolean includeDisabled;
    private boolean includeExpired;
    private long userId;
    private long deviceId;

    public DriverListRequest(ApiService api) {
        this.api = api;
    }

    public Observable<List<Driver>> fetch() {
        return api.getDrivers(deviceId, userId, pageIndex, includeExpired, includeDisabled);
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setIncludeExpired(boolean includeExpired) {
        this.includeExpired = includeExpired;
    }

    public void setPageIndex(long pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setIncludeDisabled(boolean includeDisabled) {
        this.includeDisabled = includeDisabled;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
