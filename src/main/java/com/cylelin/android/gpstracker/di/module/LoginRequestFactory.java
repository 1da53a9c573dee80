/*
 * Supplies a LoginRequest by pulling an ApiService from its provider and handing it to
 * LoginModule.provideLoginRequest.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.LoginRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginRequestFactory implements Factory<LoginRequest> {
    private final LoginModule module;
    private final Provider<ApiService> apiServiceProvider;

    public LoginRequestFactory(LoginModule module, Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static LoginRequestFactory create(LoginModule module, Provider<ApiService> apiServiceProvider) {
        return new LoginRequestFactory(module, apiServiceProvider);
    }

    @Override
    public LoginRequest get() {
        // LoginModule always calls new, so every get yields a separate request, though the
        // ApiService may be shared depending on its provider. A null would throw
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideLoginRequest(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
