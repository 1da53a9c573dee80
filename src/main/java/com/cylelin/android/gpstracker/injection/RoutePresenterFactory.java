/*
 * A Dagger factory that builds a RoutePresenter. The presenter comes from PositionsModule, with a
 * PositionsRequest drawn from the provider on every call, so no module of its own name takes part.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.RoutePresenter;
import com.cylelin.android.gpstracker.request.PositionsRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RoutePresenterFactory implements Factory<RoutePresenter> {
    /**
     * The route presenter shares this module with the positions bindings, so a change to
     * provideRoutePresenter there changes what this factory returns.
     */
    private final PositionsModule module;
    /**
     * Supplies the PositionsRequest that every get() passes to the module.
     */
    private final Provider<PositionsRequest> provider;

    public RoutePresenterFactory(PositionsModule positionsModule, Provider<PositionsRequest> provider) {
        this.module = positionsModule;
        this.provider = provider;
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static RoutePresenterFactory create(PositionsModule positionsModule, Provider<PositionsRequest> provider) {
        return new RoutePresenterFactory(positionsModule, provider);
    }

    /**
     * Each get() takes a PositionsRequest from the provider and passes it to the module. A null
     * result makes checkNotNull throw a NullPointerException with the message shown.
     */
    @Override
    public RoutePresenter get() {
        return Preconditions.checkNotNull(this.module.provideRoutePresenter(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
