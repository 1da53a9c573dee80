/*
 * Supplies a DriverRequest by pulling an ApiService from its provider and handing it to
 * DriverModule.provideDriverRequest.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.injection.DriverModule;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.DriverRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DriverRequestFactory implements Factory<DriverRequest> {
    private final DriverModule module;
    private final Provider<ApiService> provider;

    public DriverRequestFactory(DriverModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DriverRequestFactory create(DriverModule module, Provider<ApiService> provider) {
        return new DriverRequestFactory(module, provider);
    }

    @Override
    public DriverRequest get() {
        // The ApiService is fetched again on every get, and DriverModule decides whether the
        // request is new or reused. A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideDriverRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
