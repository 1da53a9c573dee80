/*
 * Declares a single inject method taking a ResetPasswordActivity; implementations decide what it
 * sets.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.ResetPasswordActivity;

public interface ResetPasswordActivityInjector {
  void inject(ResetPasswordActivity activity);
}
