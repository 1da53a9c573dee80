/*
 * Assembles Retrofit on demand from four providers: the HTTP client, the Gson and scalars
 * converter factories, and the RxJava 2 call adapter factory. It hands them to
 * NetworkModule.provideRetrofit. The providers are held rather than their values, so nothing is
 * built until get(), and every get() asks each provider again. The module, not this class, fixes
 * the converter order that decides which converter handles a type.
 */
package com.cylelin.android.gpstracker.di.module;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;
    private final Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider;
    private final Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

    public RetrofitFactory(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider, Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
        this.scalarsConverterFactoryProvider = scalarsConverterFactoryProvider;
        this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    }

    public static RetrofitFactory create(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider, Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider) {
        return new RetrofitFactory(module, clientProvider, gsonConverterFactoryProvider, scalarsConverterFactoryProvider, callAdapterFactoryProvider);
    }

    @Override
    public Retrofit get() {
        // The four providers are called left to right before the module runs, so a failing
        // provider stops the build before any Retrofit exists. A null Retrofit throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideRetrofit(clientProvider.get(), gsonConverterFactoryProvider.get(), scalarsConverterFactoryProvider.get(), callAdapterFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
