/*
 * Supplies ApiService on demand: each get() asks the Retrofit provider for an instance and passes
 * it to NetworkModule.provideNetworkService, which wraps it in a new ApiClient.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.network.ApiService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkServiceFactory implements Factory<ApiService> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public NetworkServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkServiceFactory(module, retrofitProvider);
    }

    @Override
    public ApiService get() {
        // A null from the module makes checkNotNull throw NullPointerException with this message,
        // so a null is never returned to the caller.
        return Preconditions.checkNotNull(module.provideNetworkService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
