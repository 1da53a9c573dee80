/*
 * Supplies DeviceRequest objects. Each get() asks the ApiService provider for a service and gives
 * it to DeviceModule, which wraps it in a new request.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.DeviceRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceRequestFactory implements Factory<DeviceRequest> {
    private final DeviceModule module;
    /**
     * Not read in the constructor; every get() calls it again.
     */
    private final Provider<ApiService> provider;

    public DeviceRequestFactory(DeviceModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Static equivalent of the constructor, with the same arguments and no checks.
     */
    public static DeviceRequestFactory create(DeviceModule module, Provider<ApiService> provider) {
        return new DeviceRequestFactory(module, provider);
    }

    @Override
    public DeviceRequest get() {
        return Preconditions.checkNotNull(module.provideDeviceRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
