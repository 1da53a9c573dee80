/*
 * Builds a GroupRequest from an ApiService and a GroupPresenter from a GroupRequest. It is
 * separate from GroupListModule, which produces GroupsPresenter instead.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.GroupPresenter;
import com.cylelin.android.gpstracker.request.GroupRequest;

/**
 * Each provide method builds a new instance on every call. Nothing here caches or shares them.
 */
public class GroupModule {

    public GroupRequest provideGroupRequest(ApiService apiService) {
        return new GroupRequest(apiService);
    }

    /**
     * The request goes to the constructor unchecked.
     */
    public GroupPresenter provideGroupPresenter(GroupRequest groupRequest) {
        return new GroupPresenter(groupRequest);
    }
}
