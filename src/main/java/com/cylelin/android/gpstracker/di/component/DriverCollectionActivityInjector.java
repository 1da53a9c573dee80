/*
 * Contract for a component that fills dependencies into a DriverCollectionActivity.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.DriverCollectionActivity;

public interface DriverCollectionActivityInjector {

  void inject(DriverCollectionActivity activity);
}
