/*
 * Holds the filters for loading attributes and passes them to ApiService.getAttributes when fetch
 * is called. Setters only store values and can be called in any order. Any filter never set is
 * sent as 0 or false, and values remain for later fetch calls.
 */
package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Attribute;
import com.cylelin.android.gpstracker.network.ApiService;

import java.util.List;

import io.reactivex.Observable;

public class AttributeListRequest implements OwnerListRequest<Attribute> {

    private ApiService api;
    private long groupId;
    private boolean refresh;
    private boolean all;
    private long userId;
    private long deviceId;

    public AttributeListRequest(ApiService api) {
        this.api = api;
    }

    public Observable<List<Attribute>> fetch() {
        return api.getAttributes(deviceId, userId, groupId, all, refresh);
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
