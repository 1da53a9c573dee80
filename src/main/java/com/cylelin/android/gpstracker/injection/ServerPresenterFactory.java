/*
 * A Dagger factory for ServerPresenter. On every get() it resolves a ServerRequest, which in turn
 * may resolve an ApiService, and asks ServerModule to build the presenter from it.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.ServerPresenter;
import com.cylelin.android.gpstracker.request.ServerRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServerPresenterFactory implements Factory<ServerPresenter> {
    /**
     * Kept for the factory's whole life; every get() calls its provideServerPresenter.
     */
    private final ServerModule module;
    private final Provider<ServerRequest> provider;

    public ServerPresenterFactory(ServerModule serverModule, Provider<ServerRequest> provider) {
        this.module = serverModule;
        this.provider = provider;
    }

    /**
     * Static entry point that does the same as the constructor. It does no work until get() is
     * called.
     */
    public static ServerPresenterFactory create(ServerModule serverModule, Provider<ServerRequest> provider) {
        return new ServerPresenterFactory(serverModule, provider);
    }

    /**
     * Each get() takes a ServerRequest from the provider and passes it to the module. A null
     * result makes checkNotNull throw a NullPointerException with the message shown.
     */
    @Override
    public ServerPresenter get() {
        return Preconditions.checkNotNull(this.module.provideServerPresenter(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
