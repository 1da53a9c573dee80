/*
 * Supplies GeofenceEditPresenter objects. GeofenceModule wraps each GeofenceRequest from the
 * provider in a new presenter, so repeated get() calls never return the same object from this
 * factory.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.GeofenceEditPresenter;
import com.cylelin.android.gpstracker.request.GeofenceRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GeofenceEditPresenterFactory implements Factory<GeofenceEditPresenter> {
    private final GeofenceModule module;
    /**
     * Queried on each get(), not at construction, so the factory holds no request of its own
     * between calls.
     */
    private final Provider<GeofenceRequest> provider;

    public GeofenceEditPresenterFactory(GeofenceModule geofenceModule, Provider<GeofenceRequest> provider) {
        this.module = geofenceModule;
        this.provider = provider;
    }

    /**
     * Static equivalent of the constructor; neither checks its arguments.
     */
    public static GeofenceEditPresenterFactory create(GeofenceModule geofenceModule, Provider<GeofenceRequest> provider) {
        return new GeofenceEditPresenterFactory(geofenceModule, provider);
    }

    /**
     * Each get() takes a GeofenceRequest from the provider and passes it to the module. A null
     * result makes checkNotNull throw a NullPointerException with the message shown.
     */
    @Override
    public GeofenceEditPresenter get() {
        return Preconditions.checkNotNull(this.module.provideGeofenceEditPresenter(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
