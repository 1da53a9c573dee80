/*
 * Supplies an RxLocation that LocationModule builds from the GPSTrackerApplication its provider
 * returns.
 */
package com.cylelin.android.gpstracker.di.injection;

import com.cylelin.android.gpstracker.GPSTrackerApplication;
import com.patloew.rxlocation.RxLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RxLocationFactory implements Factory<RxLocation> {
    private final LocationModule module;
    private final Provider<GPSTrackerApplication> provider;

    public RxLocationFactory(LocationModule module, Provider<GPSTrackerApplication> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static RxLocationFactory create(LocationModule module, Provider<GPSTrackerApplication> provider) {
        return new RxLocationFactory(module, provider);
    }

    @Override
    public RxLocation get() {
        // Every get creates a new RxLocation, because the module constructs one per call. A null
        // result would throw NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideRxLocation(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
