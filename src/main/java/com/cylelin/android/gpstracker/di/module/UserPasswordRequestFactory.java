package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.injection.UserPasswordModule;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.UserPasswordRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserPasswordRequestFactory implements Factory<UserPasswordRequest> {
    private final UserPasswordModule module;
    private final Provider<ApiService> provider;

    public UserPasswordRequestFactory(UserPasswordModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static UserPasswordRequestFactory create(UserPasswordModule module, Provider<ApiService> provider) {
        return new UserPasswordRequestFactory(module, provider);
    }

    @Override
    public UserPasswordRequest get() {
        return Preconditions.checkNotNull(module.provideUserPasswordRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
