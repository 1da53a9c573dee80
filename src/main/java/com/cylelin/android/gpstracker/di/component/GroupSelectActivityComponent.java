/*
 * Lets a GroupSelectActivity receive its dependencies through a single inject call.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.GroupSelectActivity;

public interface GroupSelectActivityComponent {

  void inject(GroupSelectActivity activity);
}
