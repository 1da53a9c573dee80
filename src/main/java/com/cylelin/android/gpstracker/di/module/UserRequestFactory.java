/*
 * Supplies UserRequest by passing the ApiService from its provider to
 * UserModule.provideUserRequest. NetworkServiceFactory produces the ApiService type it needs.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.UserRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserRequestFactory implements Factory<UserRequest> {
    private final UserModule module;
    private final Provider<ApiService> provider;

    public UserRequestFactory(UserModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static UserRequestFactory create(UserModule module, Provider<ApiService> provider) {
        return new UserRequestFactory(module, provider);
    }

    @Override
    public UserRequest get() {
        // Each call builds a new UserRequest, and a null result throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(module.provideUserRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
