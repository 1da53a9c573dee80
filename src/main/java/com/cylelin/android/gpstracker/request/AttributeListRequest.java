package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Attribute;
import com.cylelin.android.gpstracker.network.ApiService;

import java.util.List;

import io.reactivex.Observable;

/**
 * All filters are primitives, so values never set go out as 0 or false rather than being omitted.
 * Values persist across fetch calls until changed.
 */
public class AttributeListRequest implements OwnerListRequest<Attribute> {

    private ApiService api;
    private long pageIndex;
    private boolean includeDisabled;
    private boolean includeExpired;
    private long userId;
    private long deviceId;

    public AttributeListRequest(ApiService api) {
        this.api = api;
    }

    public Observable<List<Attribute>> fetch() {
        return api.getAttributes(deviceId, userId, pageIndex, includeExpired, includeDisabled);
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
