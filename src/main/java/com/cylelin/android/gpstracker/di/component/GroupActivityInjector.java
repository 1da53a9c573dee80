/*
 * Contract for a component that fills dependencies into a GroupActivity.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.GroupActivity;

public interface GroupActivityInjector {

  void inject(GroupActivity activity);
}
