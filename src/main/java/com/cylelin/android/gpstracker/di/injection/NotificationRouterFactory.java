package com.cylelin.android.gpstracker.di.injection;

import com.cylelin.android.gpstracker.presentation.presenter.NotificationEditPresenter;
import com.cylelin.android.gpstracker.request.NotificationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationRouterFactory implements Factory<NotificationEditPresenter> {
    private final NotificationModule module;
    private final Provider<NotificationRequest> provider;

    public NotificationRouterFactory(NotificationModule module, Provider<NotificationRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static NotificationRouterFactory create(NotificationModule module, Provider<NotificationRequest> provider) {
        return new NotificationRouterFactory(module, provider);
    }

    @Override
    public NotificationEditPresenter get() {
        return Preconditions.checkNotNull(module.provideNotificationEditPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
