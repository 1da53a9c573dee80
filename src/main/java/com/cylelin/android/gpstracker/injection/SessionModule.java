/*
 * Provides the current AppStates and User by reading them from SettingsStore on every call, and
 * keeps no state of its own.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.utils.SettingsStore;

public class SessionModule {

    AppStates provideAppStates() {
        return SettingsStore.getAppStates();
    }

    User provideUser() {
        return SettingsStore.getUser();
    }
}
