/*
 * Declares a single inject method taking a NotificationCollectionActivity; implementations decide
 * what it sets.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.NotificationCollectionActivity;

public interface NotificationCollectionActivityInjector {
  void inject(NotificationCollectionActivity activity);
}
