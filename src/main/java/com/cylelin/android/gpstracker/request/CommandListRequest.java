package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Command;
import com.cylelin.android.gpstracker.network.ApiService;

import java.util.List;

import io.reactivex.Observable;

/**
 * fetchSupported uses only deviceId. groupId, userId and the all and refresh flags affect fetch
 * alone. Any field never set is sent as 0 or false.
 */
public class CommandListRequest implements RequestSource<List<Command>> {

    private ApiService api;
    private long groupId;
    private boolean refresh;
    private boolean all;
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

    public void setAll(boolean all) {
        this.all = all;
    }

    /**
     * Same device filter as fetchSupported, plus group and user scope and the all and refresh flags.
     */
    public Observable<List<Command>> fetch() {
        return api.getCommands(deviceId, userId, groupId, all, refresh);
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
