/*
 * Contract for a component that fills dependencies into a RefreshTokenReceiver instance.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.fcm.RefreshTokenReceiver;

public interface RefreshTokenReceiverInjector {
  void inject(RefreshTokenReceiver activity);
}
