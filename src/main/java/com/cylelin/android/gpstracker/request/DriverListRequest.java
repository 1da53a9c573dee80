/*
 * Keeps device, user and group ids plus the all and refresh flags, and sends them together to
 * ApiService.getDrivers when fetch runs. Unset ids go out as 0 and unset flags as false. Setters
 * only store values, so a change affects the next fetch only.
 */
package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.network.ApiService;

import java.util.List;

import io.reactivex.Observable;

public class DriverListRequest implements OwnerListRequest<Driver> {

    private ApiService api;
    private long groupId;
    private boolean refresh;
    private boolean all;
    private long userId;
    private long deviceId;

    public DriverListRequest(ApiService api) {
        this.api = api;
    }

    public Observable<List<Driver>> fetch() {
        return api.getDrivers(deviceId, userId, groupId, all, refresh);
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
