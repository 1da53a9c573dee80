/*
 * Contract for a component that fills dependencies into a LoginActivity.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.LoginActivity;

public interface LoginActivityInjector {

  void inject(LoginActivity activity);
}
