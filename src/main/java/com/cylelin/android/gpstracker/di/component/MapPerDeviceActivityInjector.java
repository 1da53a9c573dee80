/*
 * Declares a single inject method taking a MapPerDeviceActivity; implementations decide what it
 * sets.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.MapPerDeviceActivity;

public interface MapPerDeviceActivityInjector {
  void inject(MapPerDeviceActivity activity);
}
