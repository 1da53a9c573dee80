/*
 * Declares a single method that injects dependencies into a UserShowActivity.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.UserShowActivity;

public interface UserShowComponent {

  void inject(UserShowActivity activity);
}
