/*
 * Supplies DevicePresenter objects. Each get() draws a DeviceRequest from the provider and passes
 * it to DeviceModule.provideDevicePresenter, which wraps it in a new presenter.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.request.DeviceRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DevicePresenterFactory implements Factory<DevicePresenter> {
    private final DeviceModule module;
    /**
     * Queried per get(), so each presenter receives whatever request the provider returns at that
     * call.
     */
    private final Provider<DeviceRequest> provider;

    public DevicePresenterFactory(DeviceModule module, Provider<DeviceRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DevicePresenterFactory create(DeviceModule module, Provider<DeviceRequest> provider) {
        return new DevicePresenterFactory(module, provider);
    }

    @Override
    public DevicePresenter get() {
        // checkNotNull returns its argument unchanged when it is not null.
        return Preconditions.checkNotNull(module.provideDevicePresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
