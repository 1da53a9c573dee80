/*
 * Supplies DeviceSearchPresenter objects. Each get() draws a DeviceListRequest from the provider
 * and passes it to DeviceListModule, which returns a new presenter around it.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.DeviceSearchPresenter;
import com.cylelin.android.gpstracker.request.DeviceListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceSearchPresenterFactory implements Factory<DeviceSearchPresenter> {
    private final DeviceListModule module;
    /**
     * Consulted on every get(), so presenters share a request only if the provider itself returns
     * the same one.
     */
    private final Provider<DeviceListRequest> provider;

    public DeviceSearchPresenterFactory(DeviceListModule module, Provider<DeviceListRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DeviceSearchPresenterFactory create(DeviceListModule module, Provider<DeviceListRequest> provider) {
        return new DeviceSearchPresenterFactory(module, provider);
    }

    @Override
    public DeviceSearchPresenter get() {
        // This call compiles only because this class sits in the module's package.
        return Preconditions.checkNotNull(module.provideDeviceSearchPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
