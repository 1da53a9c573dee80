package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.network.ApiService;

import java.util.List;

import io.reactivex.Observable;

/**
 * Unset values go out as userId 0 and includeDisabled false. Both stay in place for later fetch
 * calls.
 */
public class GroupListRequest implements RequestSource<List<Group>> {

    private ApiService api;
    private boolean includeDisabled;
    private long userId;

    public GroupListRequest(ApiService api) {
        this.api = api;
    }

    public Observable<List<Group>> fetch() {
        return api.getGroups(includeDisabled, userId);
    }

    public void setIncludeDisabled(boolean includeDisabled) {
        this.includeDisabled = includeDisabled;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
