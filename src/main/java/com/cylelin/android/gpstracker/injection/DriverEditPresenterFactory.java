/*
 * Supplies DriverEditPresenter objects by pairing DriverModule with a DriverRequest provider.
 * DriverModule wraps each request in a new presenter, so every get() yields a distinct instance.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.DriverEditPresenter;
import com.cylelin.android.gpstracker.request.DriverRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DriverEditPresenterFactory implements Factory<DriverEditPresenter> {
    private final DriverModule module;
    /**
     * Held as a provider, not a request, so the request is fetched at each get() rather than once
     * here.
     */
    private final Provider<DriverRequest> provider;

    public DriverEditPresenterFactory(DriverModule driverModule, Provider<DriverRequest> provider) {
        this.module = driverModule;
        this.provider = provider;
    }

    /**
     * Static equivalent of the constructor; callers may use either.
     */
    public static DriverEditPresenterFactory create(DriverModule driverModule, Provider<DriverRequest> provider) {
        return new DriverEditPresenterFactory(driverModule, provider);
    }

    /**
     * Each get() takes a DriverRequest from the provider and builds the presenter through the
     * module. A null result makes checkNotNull throw a NullPointerException with the message
     * shown.
     */
    @Override
    public DriverEditPresenter get() {
        return Preconditions.checkNotNull(this.module.provideDriverEditPresenter(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
