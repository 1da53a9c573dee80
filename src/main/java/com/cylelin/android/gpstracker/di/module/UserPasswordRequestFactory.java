package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.injection.DeviceServiceModule;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.FcmTokenRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserPasswordRequestFactory implements Factory<FcmTokenRequest> {
    private final DeviceServiceModule module;
    private final Provider<ApiService> provider;

    public UserPasswordRequestFactory(DeviceServiceModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static UserPasswordRequestFactory create(DeviceServiceModule module, Provider<ApiService> provider) {
        return new UserPasswordRequestFactory(module, provider);
    }

    @Override
    public FcmTokenRequest get() {
        return Preconditions.checkNotNull(module.provideDeviceService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
