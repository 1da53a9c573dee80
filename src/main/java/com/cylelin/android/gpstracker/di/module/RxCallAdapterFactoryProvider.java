/*
 * Supplies the RxJava 2 call adapter factory, which lets Retrofit service methods return RxJava
 * types. It wraps a module method that takes no inputs.
 */
package com.cylelin.android.gpstracker.di.module;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxCallAdapterFactoryProvider implements Factory<RxJava2CallAdapterFactory> {
    private final NetworkModule module;

    public RxCallAdapterFactoryProvider(NetworkModule module) {
        this.module = module;
    }

    public static RxCallAdapterFactoryProvider create(NetworkModule module) {
        return new RxCallAdapterFactoryProvider(module);
    }

    @Override
    public RxJava2CallAdapterFactory get() {
        // A factory from create() runs each call synchronously on the thread that subscribes. A
        // null result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideRxJava2CallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
