/*
 * Supplies a LoginPresenter by taking a LoginRequest from its provider and passing it to
 * LoginModule.provideLoginPresenter.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.mvp.presenter.LoginPresenter;
import com.cylelin.android.gpstracker.request.LoginRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final LoginModule module;
    private final Provider<LoginRequest> loginRequestProvider;

    public LoginPresenterFactory(LoginModule module, Provider<LoginRequest> loginRequestProvider) {
        this.module = module;
        this.loginRequestProvider = loginRequestProvider;
    }

    /**
     * Works the same as the constructor: it only stores its arguments, so no request or presenter
     * is made here.
     */
    public static LoginPresenterFactory create(LoginModule module, Provider<LoginRequest> loginRequestProvider) {
        return new LoginPresenterFactory(module, loginRequestProvider);
    }

    @Override
    public LoginPresenter get() {
        // The shown module always constructs a presenter, so each get returns a new one. A null
        // would throw NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideLoginPresenter(loginRequestProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
