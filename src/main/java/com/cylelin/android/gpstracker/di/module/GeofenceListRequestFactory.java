package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.injection.AlertServiceModule;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.GeofenceListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GeofenceListRequestFactory implements Factory<GeofenceListRequest> {
    private final AlertServiceModule module;
    private final Provider<ApiService> provider;

    public GeofenceListRequestFactory(AlertServiceModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static GeofenceListRequestFactory create(AlertServiceModule module, Provider<ApiService> provider) {
        return new GeofenceListRequestFactory(module, provider);
    }

    @Override
    public GeofenceListRequest get() {
        return Preconditions.checkNotNull(module.provideAlertService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
