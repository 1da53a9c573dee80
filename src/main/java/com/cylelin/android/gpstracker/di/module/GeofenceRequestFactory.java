/*
 * Supplies a GeofenceRequest by taking an ApiService from its provider and passing it to
 * GeofenceModule.provideGeofenceRequest.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.injection.GeofenceModule;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.GeofenceRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GeofenceRequestFactory implements Factory<GeofenceRequest> {
    private final GeofenceModule module;
    private final Provider<ApiService> provider;

    public GeofenceRequestFactory(GeofenceModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static GeofenceRequestFactory create(GeofenceModule module, Provider<ApiService> provider) {
        return new GeofenceRequestFactory(module, provider);
    }

    @Override
    public GeofenceRequest get() {
        // The provider is called on every get, before the module, so an exception from it means no
        // request is built. A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideGeofenceRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
