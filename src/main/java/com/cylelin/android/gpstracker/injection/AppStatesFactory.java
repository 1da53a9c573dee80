/*
 * Supplies AppStates on demand by passing each get call to SessionModule, which reads them from
 * SettingsStore.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppStatesFactory implements Factory<AppStates> {
    private final SessionModule module;

    public AppStatesFactory(SessionModule sessionModule) {
        this.module = sessionModule;
    }

    public static AppStatesFactory create(SessionModule sessionModule) {
        return new AppStatesFactory(sessionModule);
    }

    @Override
    public AppStates get() {
        // If the module returns null, this throws a NullPointerException with the message instead
        // of handing null to the caller.
        return Preconditions.checkNotNull(this.module.provideAppStates(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
