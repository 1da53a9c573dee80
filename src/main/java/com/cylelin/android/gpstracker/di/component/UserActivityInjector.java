/*
 * Declares one inject method, taking a UserActivity, for a component to implement.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.UserActivity;

public interface UserActivityInjector {

    void inject(UserActivity userActivity);

}
