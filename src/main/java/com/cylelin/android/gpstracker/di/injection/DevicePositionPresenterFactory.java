/*
 * Produces a DevicePositionPresenter each time get is called, by taking a PositionRequest from the
 * stored provider and passing it to PositionModule.
 */
package com.cylelin.android.gpstracker.di.injection;

import com.cylelin.android.gpstracker.presenter.DevicePositionPresenter;
import com.cylelin.android.gpstracker.request.PositionRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DevicePositionPresenterFactory implements Factory<DevicePositionPresenter> {
    private final PositionModule module;
    private final Provider<PositionRequest> provider;

    public DevicePositionPresenterFactory(PositionModule module, Provider<PositionRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DevicePositionPresenterFactory create(PositionModule module, Provider<PositionRequest> provider) {
        return new DevicePositionPresenterFactory(module, provider);
    }

    @Override
    public DevicePositionPresenter get() {
        // The provider is asked on every call, so whether presenters share one PositionRequest
        // depends on that provider. A null from the module throws NullPointerException with this
        // message instead of being returned.
        return Preconditions.checkNotNull(module.provideDevicePositionPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
