/*
 * Supplies the GPSTrackerApplication held by ApplicationModule, which is the same object
 * ApplicationFactory returns as a plain Application.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.GPSTrackerApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GPSTrackerApplicationFactory implements Factory<GPSTrackerApplication> {
    private final ApplicationModule module;

    public GPSTrackerApplicationFactory(ApplicationModule module) {
        this.module = module;
    }

    public static GPSTrackerApplicationFactory create(ApplicationModule module) {
        return new GPSTrackerApplicationFactory(module);
    }

    @Override
    public GPSTrackerApplication get() {
        // Returns the module's stored instance on every call, so get never builds anything. A null
        // stored in the module fails here with NullPointerException.
        return Preconditions.checkNotNull(module.provideGPSTrackerApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
