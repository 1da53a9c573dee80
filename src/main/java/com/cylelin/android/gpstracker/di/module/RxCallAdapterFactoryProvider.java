package com.cylelin.android.gpstracker.di.module;

import retrofit2.converter.scalars.ScalarsConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxCallAdapterFactoryProvider implements Factory<ScalarsConverterFactory> {
    private final NetworkModule module;

    public RxCallAdapterFactoryProvider(NetworkModule module) {
        this.module = module;
    }

    public static RxCallAdapterFactoryProvider create(NetworkModule module) {
        return new RxCallAdapterFactoryProvider(module);
    }

    @Override
    public ScalarsConverterFactory get() {
        return Preconditions.checkNotNull(module.provideScalarsConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
