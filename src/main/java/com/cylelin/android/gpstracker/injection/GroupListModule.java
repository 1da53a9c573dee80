/*
 * Chains an ApiService into a GroupListRequest, and that request into a GroupsPresenter.
 * GroupsPresenter lives in the presentation.presenter package rather than the presenter package
 * used by most others here.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presentation.presenter.GroupsPresenter;
import com.cylelin.android.gpstracker.request.GroupListRequest;

/**
 * Each provide method builds a new instance on every call. The presenter is constructed from the
 * GroupListRequest it is handed.
 */
public class GroupListModule {

    /**
     * Public, so it may be called from outside the injection package too.
     */
    public GroupListRequest provideGroupListRequest(ApiService apiService) {
        return new GroupListRequest(apiService);
    }

    public GroupsPresenter provideGroupsPresenter(GroupListRequest groupListRequest) {
        return new GroupsPresenter(groupListRequest);
    }
}
