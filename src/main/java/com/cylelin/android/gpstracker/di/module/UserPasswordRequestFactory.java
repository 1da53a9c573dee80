package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.injection.UserPasswordModule;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.FcmTokenRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserPasswordRequestFactory implements Factory<FcmTokenRequest> {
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
    public FcmTokenRequest get() {
        return Preconditions.checkNotNull(module.provideUserPasswordRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
