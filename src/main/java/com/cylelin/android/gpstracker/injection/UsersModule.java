/*
 * Builds the user-list chain: an ApiService becomes a UsersRequest, and that request becomes a
 * UserListPresenter.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.UserListPresenter;
import com.cylelin.android.gpstracker.request.UsersRequest;

/**
 * Each provide method builds a new instance on every call. Nothing here caches or shares them.
 */
public class UsersModule {

    public UsersRequest provideUsersRequest(ApiService apiService) {
        return new UsersRequest(apiService);
    }

    /**
     * Uses the request it is handed as is, without checking it for null.
     */
    public UserListPresenter provideUserListPresenter(UsersRequest usersRequest) {
        return new UserListPresenter(usersRequest);
    }
}
