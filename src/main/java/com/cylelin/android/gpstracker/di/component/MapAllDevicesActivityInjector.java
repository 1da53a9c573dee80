/*
 * Declares a single inject method taking a MapAllDevicesActivity; implementations decide what it
 * sets.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.MapAllDevicesActivity;

public interface MapAllDevicesActivityInjector {
  void inject(MapAllDevicesActivity activity);
}
