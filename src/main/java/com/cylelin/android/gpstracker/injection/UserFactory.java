/*
 * Supplies the current User on demand by asking SessionModule for it on each get call, with no
 * caching between calls.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.mvp.model.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserFactory implements Factory<User> {
    private final SessionModule module;

    public UserFactory(SessionModule sessionModule) {
        this.module = sessionModule;
    }

    public static UserFactory create(SessionModule sessionModule) {
        return new UserFactory(sessionModule);
    }

    @Override
    public User get() {
        // Throws NullPointerException when SettingsStore yields no user, so callers never receive
        // null.
        return Preconditions.checkNotNull(this.module.provideUser(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
