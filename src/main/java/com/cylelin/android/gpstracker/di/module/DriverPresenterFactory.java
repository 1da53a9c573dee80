/*
 * Builds a DriverPresenter from a DriverListRequest: get asks the provider for the request, then
 * DriverListModule turns it into the presenter.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.injection.DriverListModule;
import com.cylelin.android.gpstracker.presenter.DriverPresenter;
import com.cylelin.android.gpstracker.request.DriverListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DriverPresenterFactory implements Factory<DriverPresenter> {
    private final DriverListModule module;
    private final Provider<DriverListRequest> provider;

    public DriverPresenterFactory(DriverListModule module, Provider<DriverListRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DriverPresenterFactory create(DriverListModule module, Provider<DriverListRequest> provider) {
        return new DriverPresenterFactory(module, provider);
    }

    @Override
    public DriverPresenter get() {
        // The request provider is queried before the module runs, so an exception there stops the
        // presenter from being made. A null presenter throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideDriverPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
