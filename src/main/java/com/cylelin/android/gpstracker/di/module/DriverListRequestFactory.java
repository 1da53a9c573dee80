/*
 * Supplies a DriverListRequest by taking an ApiService from its provider and passing it to
 * DriverListModule.provideDriverListRequest.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.injection.DriverListModule;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.DriverListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DriverListRequestFactory implements Factory<DriverListRequest> {
    private final DriverListModule module;
    private final Provider<ApiService> provider;

    public DriverListRequestFactory(DriverListModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Stores the module and the provider only. Neither is called until get.
     */
    public static DriverListRequestFactory create(DriverListModule module, Provider<ApiService> provider) {
        return new DriverListRequestFactory(module, provider);
    }

    @Override
    public DriverListRequest get() {
        // DriverListModule decides whether each get returns a new request. A null result throws
        // NullPointerException with this message rather than reaching the caller.
        return Preconditions.checkNotNull(module.provideDriverListRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
