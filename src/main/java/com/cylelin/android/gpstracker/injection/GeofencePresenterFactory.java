/*
 * Supplies GeofencePresenter objects. GeofenceListModule wraps each GeofenceListRequest drawn from
 * the provider in a new presenter, so every get() returns a fresh instance.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.GeofencePresenter;
import com.cylelin.android.gpstracker.request.GeofenceListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GeofencePresenterFactory implements Factory<GeofencePresenter> {
    private final GeofenceListModule module;
    /**
     * Called once per get(). The constructor only stores it, so a failing provider shows up only
     * when get() runs.
     */
    private final Provider<GeofenceListRequest> provider;

    public GeofencePresenterFactory(GeofenceListModule geofenceListModule, Provider<GeofenceListRequest> provider) {
        this.module = geofenceListModule;
        this.provider = provider;
    }

    /**
     * Static twin of the constructor with identical arguments; it caches nothing.
     */
    public static GeofencePresenterFactory create(GeofenceListModule geofenceListModule, Provider<GeofenceListRequest> provider) {
        return new GeofencePresenterFactory(geofenceListModule, provider);
    }

    /**
     * Each get() takes a GeofenceListRequest from the provider and passes it to the module. A null
     * result makes checkNotNull throw a NullPointerException with the message shown.
     */
    @Override
    public GeofencePresenter get() {
        return Preconditions.checkNotNull(this.module.provideGeofencePresenter(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
