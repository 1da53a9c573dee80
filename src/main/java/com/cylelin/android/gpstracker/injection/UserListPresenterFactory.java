/*
 * A Dagger factory for UserListPresenter. Each get() resolves a UsersRequest from its provider and
 * passes it to UsersModule, which wraps it in a new presenter.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.UserListPresenter;
import com.cylelin.android.gpstracker.request.UsersRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserListPresenterFactory implements Factory<UserListPresenter> {
    /**
     * Holds provideUserListPresenter; this factory calls nothing else on it.
     */
    private final UsersModule module;
    /**
     * May itself build a fresh UsersRequest per call, depending on its binding.
     */
    private final Provider<UsersRequest> provider;

    public UserListPresenterFactory(UsersModule usersModule, Provider<UsersRequest> provider) {
        this.module = usersModule;
        this.provider = provider;
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static UserListPresenterFactory create(UsersModule usersModule, Provider<UsersRequest> provider) {
        return new UserListPresenterFactory(usersModule, provider);
    }

    /**
     * Each get() takes a UsersRequest from the provider and passes it to the module. A null result
     * makes checkNotNull throw a NullPointerException carrying the message shown.
     */
    @Override
    public UserListPresenter get() {
        return Preconditions.checkNotNull(this.module.provideUserListPresenter(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
