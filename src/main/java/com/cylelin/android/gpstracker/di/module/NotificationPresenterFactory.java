/*
 * Supplies NotificationPresenter from NotificationsModule and pulls a NotificationsRequest from
 * its provider on every get(). It holds only the module and the provider, so one instance can
 * serve any number of get() calls.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.injection.NotificationsModule;
import com.cylelin.android.gpstracker.presenter.NotificationPresenter;
import com.cylelin.android.gpstracker.request.NotificationsRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationPresenterFactory implements Factory<NotificationPresenter> {
    private final NotificationsModule module;
    private final Provider<NotificationsRequest> provider;

    public NotificationPresenterFactory(NotificationsModule module, Provider<NotificationsRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static NotificationPresenterFactory create(NotificationsModule module, Provider<NotificationsRequest> provider) {
        return new NotificationPresenterFactory(module, provider);
    }

    @Override
    public NotificationPresenter get() {
        // The request is fetched before the module runs, so the provider decides whether
        // presenters get a new request or a shared one. A null presenter throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideNotificationPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
