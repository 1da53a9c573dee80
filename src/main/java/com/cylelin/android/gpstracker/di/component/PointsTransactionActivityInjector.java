/*
 * Declares a single inject method taking a PointsTransactionActivity; implementations decide what
 * it sets.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.PointsTransactionActivity;

public interface PointsTransactionActivityInjector {
  void inject(PointsTransactionActivity activity);
}
