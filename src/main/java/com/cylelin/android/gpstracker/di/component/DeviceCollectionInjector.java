/*
 * Contract for a component that injects two activities, overloaded by parameter type:
 * DeviceCollectionActivity and DeviceStateWiseCollectionActivity.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.DeviceCollectionActivity;
import com.cylelin.android.gpstracker.DeviceStateWiseCollectionActivity;

public interface DeviceCollectionInjector {

  void inject(DeviceCollectionActivity activity);

  void inject(DeviceStateWiseCollectionActivity activity);
}
