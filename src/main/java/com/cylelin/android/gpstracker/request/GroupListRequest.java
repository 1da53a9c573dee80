package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.network.ApiService;

import java.util.List;

import io.reactivex.Observable;

/**
 * Unset values go out as userId 0 and all false. Both stay in place for later fetch
 * calls.
 */
public class GroupListRequest implements RequestSource<List<Group>> {

    private ApiService api;
    private boolean all;
    private long userId;

    public GroupListRequest(ApiService api) {
        this.api = api;
    }

    public Observable<List<Group>> fetch() {
        return api.getGroups(all, userId);
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
