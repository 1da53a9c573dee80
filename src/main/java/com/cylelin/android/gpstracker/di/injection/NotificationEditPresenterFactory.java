/*
 * Supplies a NotificationEditPresenter: each get asks the provider for a NotificationRequest and
 * passes it to NotificationModule, which wraps it in a new presenter.
 */
package com.cylelin.android.gpstracker.di.injection;

import com.cylelin.android.gpstracker.presentation.presenter.NotificationEditPresenter;
import com.cylelin.android.gpstracker.request.NotificationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationEditPresenterFactory implements Factory<NotificationEditPresenter> {
    private final NotificationModule module;
    private final Provider<NotificationRequest> provider;

    public NotificationEditPresenterFactory(NotificationModule module, Provider<NotificationRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Only stores its arguments, so no request or presenter exists until get is called.
     */
    public static NotificationEditPresenterFactory create(NotificationModule module, Provider<NotificationRequest> provider) {
        return new NotificationEditPresenterFactory(module, provider);
    }

    @Override
    public NotificationEditPresenter get() {
        // A null from the module would throw NullPointerException carrying this message. The
        // request is fetched before the module runs, so an exception from the provider stops the
        // presenter from being made.
        return Preconditions.checkNotNull(module.provideNotificationEditPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
