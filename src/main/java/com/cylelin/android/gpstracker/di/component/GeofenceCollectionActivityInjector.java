/*
 * Contract for a component that fills dependencies into a GeofenceCollectionActivity.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.GeofenceCollectionActivity;

public interface GeofenceCollectionActivityInjector {

  void inject(GeofenceCollectionActivity activity);
}
