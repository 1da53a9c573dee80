/*
 * Supplies the OkHttpClient by passing the auth interceptor from its provider to
 * NetworkModule.provideOkHttpClient. The client is the type that RetrofitFactory takes from its
 * client provider.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.interceptor.AuthInterceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<AuthInterceptor> authInterceptorProvider;

    public OkHttpClientFactory(NetworkModule module, Provider<AuthInterceptor> authInterceptorProvider) {
        this.module = module;
        this.authInterceptorProvider = authInterceptorProvider;
    }

    public static OkHttpClientFactory create(NetworkModule module, Provider<AuthInterceptor> authInterceptorProvider) {
        return new OkHttpClientFactory(module, authInterceptorProvider);
    }

    @Override
    public OkHttpClient get() {
        // The module calls build() on a new builder each time, so every get() yields a separate
        // client with its own connection pool and dispatcher. A null client throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideOkHttpClient(authInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
