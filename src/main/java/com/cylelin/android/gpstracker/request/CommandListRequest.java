package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Command;
import com.cylelin.android.gpstracker.network.ApiService;

import java.util.List;

import io.reactivex.Observable;

/**
 * fetchSupported uses only deviceId. pageIndex, userId and the two include flags affect fetch
 * alone. Any field never set is sent as 0 or false.
 */
public class CommandListRequest implements RequestSource<List<Command>> {

    private ApiService api;
    private long pageIndex;
    private boolean includeDisabled;
    private boolean includeExpired;
    private long userId;
    private long deviceId;

    public CommandListRequest(ApiService api) {
        this.api = api;
    }

    public Observable<List<Command>> fetchSupported() {
        return api.getSavedCommands(deviceId);
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setIncludeExpired(boolean includeExpired) {
        this.includeExpired = includeExpired;
    }

    /**
     * Same device filter as fetchSupported, plus paging, user scope and the include flags.
     */
    public Observable<List<Command>> fetch() {
        return api.getCommands(deviceId, userId, pageIndex, includeExpired, includeDisabled);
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
