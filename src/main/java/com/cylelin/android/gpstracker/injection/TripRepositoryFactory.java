package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.TripRepository;
import com.cylelin.android.gpstracker.request.GeofenceRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TripRepositoryFactory implements Factory<TripRepository> {
    private final TripServiceModule module;
    private final Provider<GeofenceRequest> provider;

    public TripRepositoryFactory(TripServiceModule tripServiceModule, Provider<GeofenceRequest> provider) {
        this.module = tripServiceModule;
        this.provider = provider;
    }

    public static TripRepositoryFactory create(TripServiceModule tripServiceModule, Provider<GeofenceRequest> provider) {
        return new TripRepositoryFactory(tripServiceModule, provider);
    }

    /**
     * Each get() takes a GeofenceRequest from the provider and passes it to the module. A null
     * result makes checkNotNull throw a NullPointerException with the message shown.
     */
    @Override
    public TripRepository get() {
        return (TripRepository) Preconditions.checkNotNull(this.module.provideTripRepository(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
