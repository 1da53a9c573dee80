/*
 * Supplies the Application by asking ApplicationModule, which returns the instance it was built
 * with.
 */
package com.cylelin.android.gpstracker.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
    private final ApplicationModule module;

    public ApplicationFactory(ApplicationModule module) {
        this.module = module;
    }

    public static ApplicationFactory create(ApplicationModule module) {
        return new ApplicationFactory(module);
    }

    @Override
    public Application get() {
        // Nothing is built here. If the module was given a null application, this throws
        // NullPointerException with the message instead of passing null on.
        return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
