/*
 * A Dagger factory for UserDevicesRequest. Each get() resolves an ApiService and asks
 * UserDevicesModule for a new request. That request is then the input of the DashboardPresenter
 * binding.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.UserDevicesRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserDevicesRequestFactory implements Factory<UserDevicesRequest> {
    private final UserDevicesModule module;
    /**
     * Read lazily on every get(), so the factory itself keeps no service between calls.
     */
    private final Provider<ApiService> provider;

    public UserDevicesRequestFactory(UserDevicesModule userDevicesModule, Provider<ApiService> provider) {
        this.module = userDevicesModule;
        this.provider = provider;
    }

    /**
     * Static entry point that does the same as the constructor. Nothing is built until get().
     */
    public static UserDevicesRequestFactory create(UserDevicesModule userDevicesModule, Provider<ApiService> provider) {
        return new UserDevicesRequestFactory(userDevicesModule, provider);
    }

    /**
     * Each get() takes an ApiService from the provider and passes it to the module. A null result
     * makes checkNotNull throw a NullPointerException with the message shown.
     */
    @Override
    public UserDevicesRequest get() {
        return Preconditions.checkNotNull(this.module.provideUserDevicesRequest(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
