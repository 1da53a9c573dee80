/*
 * Builds the login chain: an ApiService becomes a new LoginRequest, which in turn becomes a new
 * LoginPresenter. Both methods are package-private.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.mvp.presenter.LoginPresenter;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.LoginRequest;

public class LoginModule {

    LoginRequest provideLoginRequest(ApiService apiService) {
        return new LoginRequest(apiService);
    }

    LoginPresenter provideLoginPresenter(LoginRequest loginRequest) {
        return new LoginPresenter(loginRequest);
    }
}
