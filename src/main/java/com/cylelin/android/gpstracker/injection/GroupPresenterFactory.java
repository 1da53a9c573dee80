package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.GroupPresenter;
import com.cylelin.android.gpstracker.request.GroupRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GroupPresenterFactory implements Factory<GroupPresenter> {
    private final SettingsServiceModule module;
    private final Provider<GroupRequest> provider;

    public GroupPresenterFactory(SettingsServiceModule settingsServiceModule, Provider<GroupRequest> provider) {
        this.module = settingsServiceModule;
        this.provider = provider;
    }

    public static GroupPresenterFactory create(SettingsServiceModule settingsServiceModule, Provider<GroupRequest> provider) {
        return new GroupPresenterFactory(settingsServiceModule, provider);
    }

    /**
     * Each get() takes a GroupRequest from the provider and builds the presenter through the
     * module. A null result makes checkNotNull throw a NullPointerException with the message
     * shown.
     */
    @Override
    public GroupPresenter get() {
        return (GroupPresenter) Preconditions.checkNotNull(this.module.provideSettingsRepository(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
