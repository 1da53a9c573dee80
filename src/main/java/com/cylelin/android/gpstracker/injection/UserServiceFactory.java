package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.UserDevicesRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserServiceFactory implements Factory<UserDevicesRequest> {
    private final UserServiceModule module;
    private final Provider<ApiService> provider;

    public UserServiceFactory(UserServiceModule userServiceModule, Provider<ApiService> provider) {
        this.module = userServiceModule;
        this.provider = provider;
    }

    public static UserServiceFactory create(UserServiceModule userServiceModule, Provider<ApiService> provider) {
        return new UserServiceFactory(userServiceModule, provider);
    }

    /**
     * Each get() takes an ApiService from the provider and passes it to the module. A null result
     * makes checkNotNull throw a NullPointerException with the message shown.
     */
    @Override
    public UserDevicesRequest get() {
        return (UserDevicesRequest) Preconditions.checkNotNull(this.module.provideUserService(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
