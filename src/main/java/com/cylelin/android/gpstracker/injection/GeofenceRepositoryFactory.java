package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.ReportPresenter;
import com.cylelin.android.gpstracker.request.ReportRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GeofenceRepositoryFactory implements Factory<ReportPresenter> {
    private final GeofenceServiceModule module;
    private final Provider<ReportRequest> provider;

    public GeofenceRepositoryFactory(GeofenceServiceModule geofenceServiceModule, Provider<ReportRequest> provider) {
        this.module = geofenceServiceModule;
        this.provider = provider;
    }

    public static GeofenceRepositoryFactory create(GeofenceServiceModule geofenceServiceModule, Provider<ReportRequest> provider) {
        return new GeofenceRepositoryFactory(geofenceServiceModule, provider);
    }

    /**
     * Each get() takes a ReportRequest from the provider and builds the presenter through the
     * module. A null result makes checkNotNull throw a NullPointerException with the message
     * shown.
     */
    @Override
    public ReportPresenter get() {
        return (ReportPresenter) Preconditions.checkNotNull(this.module.provideGeofenceRepository(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
