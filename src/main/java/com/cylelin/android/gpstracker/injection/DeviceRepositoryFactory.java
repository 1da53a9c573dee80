package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.DeviceRepository;
import com.cylelin.android.gpstracker.request.FcmTokenRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceRepositoryFactory implements Factory<DeviceRepository> {
    private final FcmTokenModule module;
    private final Provider<FcmTokenRequest> provider;

    public DeviceRepositoryFactory(FcmTokenModule fcmTokenModule, Provider<FcmTokenRequest> provider) {
        this.module = fcmTokenModule;
        this.provider = provider;
    }

    public static DeviceRepositoryFactory create(FcmTokenModule fcmTokenModule, Provider<FcmTokenRequest> provider) {
        return new DeviceRepositoryFactory(fcmTokenModule, provider);
    }

    /**
     * Each get() takes a FcmTokenRequest from the provider and builds the repository through
     * the module. A null result makes checkNotNull throw a NullPointerException with the message
     * shown.
     */
    @Override
    public DeviceRepository get() {
        return Preconditions.checkNotNull(this.module.provideDeviceRepository(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
