/*
 * Chains ApiService to UserRequest to UserPresenter: the request wraps the network service and the
 * presenter wraps the request, so a request must exist before its presenter.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presentation.presenter.UserPresenter;
import com.cylelin.android.gpstracker.request.UserRequest;

/**
 * User requests and the user presenter built on them. Each call builds a new instance.
 */
public class UserModule {

    UserRequest provideUserRequest(ApiService apiService) {
        return new UserRequest(apiService);
    }

    UserPresenter provideUserPresenter(UserRequest request) {
        return new UserPresenter(request);
    }
}
