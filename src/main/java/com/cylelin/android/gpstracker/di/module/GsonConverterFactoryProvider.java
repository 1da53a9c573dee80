/*
 * Supplies Retrofit's GsonConverterFactory by asking the Gson provider for a Gson and passing it
 * to NetworkModule.provideGsonConverterFactory.
 */
package com.cylelin.android.gpstracker.di.module;

import com.google.gson.Gson;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GsonConverterFactoryProvider implements Factory<GsonConverterFactory> {
    private final NetworkModule module;
    private final Provider<Gson> gsonProvider;

    public GsonConverterFactoryProvider(NetworkModule module, Provider<Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    public static GsonConverterFactoryProvider create(NetworkModule module, Provider<Gson> gsonProvider) {
        return new GsonConverterFactoryProvider(module, gsonProvider);
    }

    @Override
    public GsonConverterFactory get() {
        // The Gson is fetched on every get, so the converter gets whatever Gson, with its
        // adapters, the provider yields at that moment. A null from the module throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideGsonConverterFactory(gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
