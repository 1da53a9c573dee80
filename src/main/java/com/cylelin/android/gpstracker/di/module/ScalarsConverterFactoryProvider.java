/*
 * Supplies the scalars converter factory, which Retrofit consults before Gson so that String and
 * primitive bodies skip JSON parsing. It needs no input beyond the module.
 */
package com.cylelin.android.gpstracker.di.module;

import retrofit2.converter.scalars.ScalarsConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScalarsConverterFactoryProvider implements Factory<ScalarsConverterFactory> {
    private final NetworkModule module;

    public ScalarsConverterFactoryProvider(NetworkModule module) {
        this.module = module;
    }

    public static ScalarsConverterFactoryProvider create(NetworkModule module) {
        return new ScalarsConverterFactoryProvider(module);
    }

    @Override
    public ScalarsConverterFactory get() {
        // Each call returns a new factory from ScalarsConverterFactory.create(), and a null result
        // throws NullPointerException.
        return Preconditions.checkNotNull(module.provideScalarsConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
