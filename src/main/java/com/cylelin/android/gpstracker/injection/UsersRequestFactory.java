/*
 * A Dagger factory for UsersRequest. Each get() resolves an ApiService and hands it to
 * UsersModule, whose result feeds the UserListPresenter binding.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.UsersRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UsersRequestFactory implements Factory<UsersRequest> {
    private final UsersModule module;
    /**
     * Read lazily, so a missing service fails at get() and not at construction.
     */
    private final Provider<ApiService> provider;

    public UsersRequestFactory(UsersModule usersModule, Provider<ApiService> provider) {
        this.module = usersModule;
        this.provider = provider;
    }

    /**
     * Static entry point that does the same as the constructor. It only stores its arguments.
     */
    public static UsersRequestFactory create(UsersModule usersModule, Provider<ApiService> provider) {
        return new UsersRequestFactory(usersModule, provider);
    }

    /**
     * Each get() takes an ApiService from the provider and passes it to the module. A null result
     * makes checkNotNull throw a NullPointerException with the message shown.
     */
    @Override
    public UsersRequest get() {
        return Preconditions.checkNotNull(this.module.provideUsersRequest(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
