/*
 * Supplies a GeofenceListRequest by pulling an ApiService from its provider and handing it to
 * GeofenceListModule.provideGeofenceListRequest.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.injection.GeofenceListModule;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.GeofenceListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GeofenceListRequestFactory implements Factory<GeofenceListRequest> {
    private final GeofenceListModule module;
    private final Provider<ApiService> provider;

    public GeofenceListRequestFactory(GeofenceListModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Only stores the module and the provider. No ApiService is requested until get runs.
     */
    public static GeofenceListRequestFactory create(GeofenceListModule module, Provider<ApiService> provider) {
        return new GeofenceListRequestFactory(module, provider);
    }

    @Override
    public GeofenceListRequest get() {
        // GeofenceListModule decides whether repeated calls share one request. A null result
        // throws NullPointerException with this message instead of returning null.
        return Preconditions.checkNotNull(module.provideGeofenceListRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
