/*
 * Contract for a component that fills dependencies into a DeviceActivity.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.DeviceActivity;

public interface DeviceActivityInjector {

  void inject(DeviceActivity activity);
}
