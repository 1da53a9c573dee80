/*
 * Supplies DashboardPresenter objects built by UserDevicesModule from a UserDevicesRequest. The
 * dashboard presenter therefore comes from the module named for user devices, not from a module of
 * its own.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.DashboardPresenter;
import com.cylelin.android.gpstracker.request.UserDevicesRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardPresenterFactory implements Factory<DashboardPresenter> {
    private final UserDevicesModule module;
    /**
     * Read on each get(). The factory keeps no request between calls, so two get() calls ask the
     * provider twice.
     */
    private final Provider<UserDevicesRequest> provider;

    public DashboardPresenterFactory(UserDevicesModule userDevicesModule, Provider<UserDevicesRequest> provider) {
        this.module = userDevicesModule;
        this.provider = provider;
    }

    /**
     * Static twin of the constructor with identical arguments; it adds no caching or checks.
     */
    public static DashboardPresenterFactory create(UserDevicesModule userDevicesModule, Provider<UserDevicesRequest> provider) {
        return new DashboardPresenterFactory(userDevicesModule, provider);
    }

    /**
     * Each get() takes a UserDevicesRequest from the provider and passes it to the module. A null
     * result makes checkNotNull throw a NullPointerException with the message shown.
     */
    @Override
    public DashboardPresenter get() {
        return Preconditions.checkNotNull(this.module.provideDashboardPresenter(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
