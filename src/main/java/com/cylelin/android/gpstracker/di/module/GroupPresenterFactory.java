/*
 * Builds a GroupPresenter on each get() call by taking a GroupRequest from the provider and
 * passing it to the module's provideGroupPresenter; nothing is cached here.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.injection.GroupModule;
import com.cylelin.android.gpstracker.presenter.GroupPresenter;
import com.cylelin.android.gpstracker.request.GroupRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GroupPresenterFactory implements Factory<GroupPresenter> {
    private final GroupModule module;
    private final Provider<GroupRequest> provider;

    public GroupPresenterFactory(GroupModule module, Provider<GroupRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static GroupPresenterFactory create(GroupModule module, Provider<GroupRequest> provider) {
        return new GroupPresenterFactory(module, provider);
    }

    @Override
    public GroupPresenter get() {
        // The request is fetched fresh on every call. A null presenter from the module throws a
        // NullPointerException carrying this message instead of being returned.
        return Preconditions.checkNotNull(module.provideGroupPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
