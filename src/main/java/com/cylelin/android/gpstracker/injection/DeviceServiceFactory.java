package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.DeviceListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceServiceFactory implements Factory<DeviceListRequest> {
    private final DeviceListModule module;
    private final Provider<ApiService> provider;

    public DeviceServiceFactory(DeviceListModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DeviceServiceFactory create(DeviceListModule module, Provider<ApiService> provider) {
        return new DeviceServiceFactory(module, provider);
    }

    @Override
    public DeviceListRequest get() {
        return Preconditions.checkNotNull(module.provideDeviceListRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
