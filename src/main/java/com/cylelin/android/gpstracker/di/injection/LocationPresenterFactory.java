/*
 * Supplies a LocationPresenter by pulling an RxLocation from its provider and handing it to
 * LocationModule.provideLocationPresenter.
 */
package com.cylelin.android.gpstracker.di.injection;

import com.cylelin.android.gpstracker.ui.presenter.LocationPresenter;
import com.patloew.rxlocation.RxLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationPresenterFactory implements Factory<LocationPresenter> {
    private final LocationModule module;
    private final Provider<RxLocation> provider;

    public LocationPresenterFactory(LocationModule module, Provider<RxLocation> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Works the same as the constructor: nothing is fetched or built here, and the arguments are
     * only stored until get runs.
     */
    public static LocationPresenterFactory create(LocationModule module, Provider<RxLocation> provider) {
        return new LocationPresenterFactory(module, provider);
    }

    @Override
    public LocationPresenter get() {
        // Each get yields a new presenter, because the module always constructs one. A null result
        // would raise NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideLocationPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
