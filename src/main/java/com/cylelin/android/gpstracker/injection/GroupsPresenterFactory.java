/*
 * Supplies GroupsPresenter objects. GroupListModule wraps each GroupListRequest drawn from the
 * provider in a new presenter, so no two get() calls share a presenter.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presentation.presenter.GroupsPresenter;
import com.cylelin.android.gpstracker.request.GroupListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GroupsPresenterFactory implements Factory<GroupsPresenter> {
    private final GroupListModule module;
    /**
     * Queried inside get(). The constructor stores it and does nothing else with it, so it may be
     * asked many times.
     */
    private final Provider<GroupListRequest> provider;

    public GroupsPresenterFactory(GroupListModule groupListModule, Provider<GroupListRequest> provider) {
        this.module = groupListModule;
        this.provider = provider;
    }

    /**
     * Static equivalent of the constructor, with the same arguments and no added checks or
     * caching.
     */
    public static GroupsPresenterFactory create(GroupListModule groupListModule, Provider<GroupListRequest> provider) {
        return new GroupsPresenterFactory(groupListModule, provider);
    }

    /**
     * Each get() takes a GroupListRequest from the provider and passes it to the module. A null
     * result makes checkNotNull throw a NullPointerException with the message shown.
     */
    @Override
    public GroupsPresenter get() {
        return Preconditions.checkNotNull(this.module.provideGroupsPresenter(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
