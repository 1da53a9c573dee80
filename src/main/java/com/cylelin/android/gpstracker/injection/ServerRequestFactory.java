/*
 * A Dagger factory for ServerRequest. It resolves an ApiService on each get() and passes it to
 * ServerModule, which constructs a new request around it.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.ServerRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServerRequestFactory implements Factory<ServerRequest> {
    private final ServerModule module;
    /**
     * This provider is read lazily, so an ApiService that cannot be built only fails when get()
     * runs.
     */
    private final Provider<ApiService> provider;

    public ServerRequestFactory(ServerModule serverModule, Provider<ApiService> provider) {
        this.module = serverModule;
        this.provider = provider;
    }

    /**
     * Static entry point that does the same as the constructor. The module and provider are
     * stored, not called.
     */
    public static ServerRequestFactory create(ServerModule serverModule, Provider<ApiService> provider) {
        return new ServerRequestFactory(serverModule, provider);
    }

    /**
     * Each get() takes an ApiService from the provider and passes it to the module. A null result
     * makes checkNotNull throw a NullPointerException with the message shown.
     */
    @Override
    public ServerRequest get() {
        return Preconditions.checkNotNull(this.module.provideServerRequest(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
