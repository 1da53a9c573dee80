/*
 * Lets a GroupActivity receive its dependencies through a single inject call.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.GroupActivity;

public interface GroupComponent {

  void inject(GroupActivity activity);
}
