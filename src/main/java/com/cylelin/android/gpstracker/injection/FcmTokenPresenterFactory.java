/*
 * Supplies FcmTokenPresenter objects as a Dagger Factory. FcmTokenModule builds a new presenter
 * per call, and each get() takes a fresh request from the provider, so this factory never reuses a
 * presenter.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.FcmTokenPresenter;
import com.cylelin.android.gpstracker.request.FcmTokenRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FcmTokenPresenterFactory implements Factory<FcmTokenPresenter> {
    private final FcmTokenModule module;
    /**
     * Not read until get(); the constructor only stores it.
     */
    private final Provider<FcmTokenRequest> provider;

    public FcmTokenPresenterFactory(FcmTokenModule fcmTokenModule, Provider<FcmTokenRequest> provider) {
        this.module = fcmTokenModule;
        this.provider = provider;
    }

    /**
     * Static twin of the constructor, with the same arguments and no additional checks.
     */
    public static FcmTokenPresenterFactory create(FcmTokenModule fcmTokenModule, Provider<FcmTokenRequest> provider) {
        return new FcmTokenPresenterFactory(fcmTokenModule, provider);
    }

    /**
     * Each get() takes an FcmTokenRequest from the provider and builds the presenter through
     * the module. A null result makes checkNotNull throw a NullPointerException with the message
     * shown.
     */
    @Override
    public FcmTokenPresenter get() {
        return Preconditions.checkNotNull(this.module.provideFcmTokenPresenter(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
