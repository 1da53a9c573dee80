/*
 * Contract for a component that fills dependencies into a DeviceShowActivity.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.DeviceShowActivity;

public interface DeviceShowActivityInjector {

  void inject(DeviceShowActivity activity);
}
