package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.GroupPresenter2;
import com.cylelin.android.gpstracker.request.AttributeListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GroupPresenterFactory implements Factory<GroupPresenter2> {
    private final AttributeListModule module;
    private final Provider<AttributeListRequest> provider;

    public GroupPresenterFactory(AttributeListModule attributeListModule, Provider<AttributeListRequest> provider) {
        this.module = attributeListModule;
        this.provider = provider;
    }

    public static GroupPresenterFactory create(AttributeListModule attributeListModule, Provider<AttributeListRequest> provider) {
        return new GroupPresenterFactory(attributeListModule, provider);
    }

    /**
     * Each get() takes an AttributeListRequest from the provider and builds the presenter through the
     * module. A null result makes checkNotNull throw a NullPointerException with the message
     * shown.
     */
    @Override
    public GroupPresenter2 get() {
        return Preconditions.checkNotNull(this.module.provideGroupPresenter(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
