package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.UserRepository;
import com.cylelin.android.gpstracker.request.UserDevicesRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory<UserRepository> {
    private final UserDevicesModule module;
    private final Provider<UserDevicesRequest> provider;

    public UserRepositoryFactory(UserDevicesModule userDevicesModule, Provider<UserDevicesRequest> provider) {
        this.module = userDevicesModule;
        this.provider = provider;
    }

    public static UserRepositoryFactory create(UserDevicesModule userDevicesModule, Provider<UserDevicesRequest> provider) {
        return new UserRepositoryFactory(userDevicesModule, provider);
    }

    /**
     * Each get() takes a UserDevicesRequest from the provider and passes it to the module. A null
     * result makes checkNotNull throw a NullPointerException with the message shown.
     */
    @Override
    public UserRepository get() {
        return Preconditions.checkNotNull(this.module.provideUserRepository(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
