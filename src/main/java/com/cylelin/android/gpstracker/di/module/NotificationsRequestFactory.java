/*
 * Supplies NotificationsRequest from NotificationsModule, taking the ApiService from its provider.
 * Its result is the type NotificationPresenterFactory asks for on each of its own get() calls.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.injection.NotificationsModule;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.NotificationsRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationsRequestFactory implements Factory<NotificationsRequest> {
    private final NotificationsModule module;
    private final Provider<ApiService> provider;

    public NotificationsRequestFactory(NotificationsModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static NotificationsRequestFactory create(NotificationsModule module, Provider<ApiService> provider) {
        return new NotificationsRequestFactory(module, provider);
    }

    @Override
    public NotificationsRequest get() {
        // provider.get() runs on every call, so the request wraps whatever ApiService the provider
        // returns at that moment. A null request throws NullPointerException.
        return Preconditions.checkNotNull(module.provideNotificationsRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
