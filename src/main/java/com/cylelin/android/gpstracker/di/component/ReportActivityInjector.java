/*
 * Declares a single inject method taking a ReportActivity; implementations decide what it sets.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.ReportActivity;

public interface ReportActivityInjector {
  void inject(ReportActivity activity);
}
