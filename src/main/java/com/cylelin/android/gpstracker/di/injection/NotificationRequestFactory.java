/*
 * Supplies a NotificationRequest by taking an ApiService from its provider and handing it to
 * NotificationModule.provideNotificationRequest.
 */
package com.cylelin.android.gpstracker.di.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.NotificationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationRequestFactory implements Factory<NotificationRequest> {
    private final NotificationModule module;
    private final Provider<ApiService> provider;

    public NotificationRequestFactory(NotificationModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static NotificationRequestFactory create(NotificationModule module, Provider<ApiService> provider) {
        return new NotificationRequestFactory(module, provider);
    }

    @Override
    public NotificationRequest get() {
        // The module always calls new, so every get builds a fresh request, while the ApiService
        // may be shared depending on its provider. A null result throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(module.provideNotificationRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
