package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Geofence;
import com.cylelin.android.gpstracker.network.ApiService;

import java.util.List;

import io.reactivex.Observable;

/**
 * Every filter is a primitive and is kept between calls. An unset device, user or page goes out as
 * 0, and an unset flag as false.
 */
public class GeofenceListRequest implements OwnerListRequest<Geofence> {

    private ApiService api;
    private long pageIndex;
    private boolean includeDisabled;
    private boolean includeExpired;
    private long userId;
    private long deviceId;

    public GeofenceListRequest(ApiService api) {
        this.api = api;
    }

    public Observable<List<Geofence>> fetch() {
        return api.getGeofences(deviceId, userId, pageIndex, includeExpired, includeDisabled);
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
