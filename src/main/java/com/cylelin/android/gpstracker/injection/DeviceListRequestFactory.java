/*
 * Supplies DeviceListRequest objects. Each get() asks the ApiService provider for a service and
 * passes it to DeviceListModule, which builds a new request per call.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.DeviceListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceListRequestFactory implements Factory<DeviceListRequest> {
    private final DeviceListModule module;
    private final Provider<ApiService> provider;

    public DeviceListRequestFactory(DeviceListModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DeviceListRequestFactory create(DeviceListModule module, Provider<ApiService> provider) {
        return new DeviceListRequestFactory(module, provider);
    }

    @Override
    public DeviceListRequest get() {
        // Sharing the module's package is what lets this call reach the package-private module
        // method. A null result raises a NullPointerException.
        return Preconditions.checkNotNull(module.provideDeviceListRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
