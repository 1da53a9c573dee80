/*
 * Contract for a component that fills dependencies into a GroupCollectionActivity.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.GroupCollectionActivity;

public interface GroupCollectionActivityInjector {

  void inject(GroupCollectionActivity activity);
}
