/*
 * Gathers the filters for a geofence query and hands all five to ApiService.getGeofences in fetch,
 * in the order device, user, group, all, refresh. Any value not set is sent as 0 or false, and
 * values persist between fetch calls on the same instance.
 */
package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Geofence;
import com.cylelin.android.gpstracker.network.ApiService;

import java.util.List;

import io.reactivex.Observable;

public class GeofenceListRequest implements OwnerListRequest<Geofence> {

    private ApiService api;
    private long groupId;
    private boolean refresh;
    private boolean all;
    private long userId;
    private long deviceId;

    public GeofenceListRequest(ApiService api) {
        this.api = api;
    }

    public Observable<List<Geofence>> fetch() {
        return api.getGeofences(deviceId, userId, groupId, all, refresh);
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
