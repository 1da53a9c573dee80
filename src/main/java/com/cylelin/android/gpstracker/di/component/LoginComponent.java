/*
 * Lets a LoginActivity receive its dependencies through a single inject call.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.LoginActivity;

public interface LoginComponent {

  void inject(LoginActivity activity);
}
