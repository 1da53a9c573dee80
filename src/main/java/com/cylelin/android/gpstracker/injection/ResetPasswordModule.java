/*
 * Supplies the password-reset chain: an ApiService goes into a new ResetPasswordRequest, and that
 * request goes into a new ResetPasswordPresenter.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.ResetPasswordPresenter;
import com.cylelin.android.gpstracker.request.ResetPasswordRequest;

/**
 * Password-reset requests and the presenter built on them. Each call builds a new instance.
 */
public class ResetPasswordModule {

    ResetPasswordRequest provideResetPasswordRequest(ApiService apiService) {
        return new ResetPasswordRequest(apiService);
    }

    /**
     * The presenter takes the request as built by the method above, so the request binding must
     * resolve first.
     */
    ResetPasswordPresenter provideResetPasswordPresenter(ResetPasswordRequest request) {
        return new ResetPasswordPresenter(request);
    }
}
