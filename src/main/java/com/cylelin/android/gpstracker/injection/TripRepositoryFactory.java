package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.TripRepository;
import com.cylelin.android.gpstracker.request.GeofenceRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TripRepositoryFactory implements Factory<TripRepository> {
    private final GeofenceModule module;
    private final Provider<GeofenceRequest> provider;

    public TripRepositoryFactory(GeofenceModule geofenceModule, Provider<GeofenceRequest> provider) {
        this.module = geofenceModule;
        this.provider = provider;
    }

    public static TripRepositoryFactory create(GeofenceModule geofenceModule, Provider<GeofenceRequest> provider) {
        return new TripRepositoryFactory(geofenceModule, provider);
    }

    /**
     * Each get() takes a GeofenceRequest from the provider and passes it to the module. A null
     * result makes checkNotNull throw a NullPointerException with the message shown.
     */
    @Override
    public TripRepository get() {
        return Preconditions.checkNotNull(this.module.provideTripRepository(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
