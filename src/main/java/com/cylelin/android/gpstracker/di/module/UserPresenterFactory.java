/*
 * Supplies UserPresenter by taking a UserRequest from its provider and passing it to
 * UserModule.provideUserPresenter. With UserRequestFactory behind that provider, the chain runs
 * from ApiService to presenter.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.presentation.presenter.UserPresenter;
import com.cylelin.android.gpstracker.request.UserRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserPresenterFactory implements Factory<UserPresenter> {
    private final UserModule module;
    private final Provider<UserRequest> provider;

    public UserPresenterFactory(UserModule module, Provider<UserRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static UserPresenterFactory create(UserModule module, Provider<UserRequest> provider) {
        return new UserPresenterFactory(module, provider);
    }

    @Override
    public UserPresenter get() {
        // A new presenter is built on every call around whatever request the provider returns. A
        // null presenter throws NullPointerException.
        return Preconditions.checkNotNull(module.provideUserPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
