package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.UsersRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VehicleServiceFactory implements Factory<UsersRequest> {
    private final VehicleServiceModule module;
    private final Provider<ApiService> provider;

    public VehicleServiceFactory(VehicleServiceModule vehicleServiceModule, Provider<ApiService> provider) {
        this.module = vehicleServiceModule;
        this.provider = provider;
    }

    public static VehicleServiceFactory create(VehicleServiceModule vehicleServiceModule, Provider<ApiService> provider) {
        return new VehicleServiceFactory(vehicleServiceModule, provider);
    }

    /**
     * Each get() takes an ApiService from the provider and passes it to the module. A null result
     * makes checkNotNull throw a NullPointerException with the message shown.
     */
    @Override
    public UsersRequest get() {
        return (UsersRequest) Preconditions.checkNotNull(this.module.provideVehicleService(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
