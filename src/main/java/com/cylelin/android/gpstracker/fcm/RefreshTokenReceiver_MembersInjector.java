/*
 * Static setters that fill each injectable public field of RefreshTokenReceiver. Every method just
 * assigns the given value, so those fields must stay non-private.
 */
package com.cylelin.android.gpstracker.fcm;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.presenter.FcmTokenPresenter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

public final class RefreshTokenReceiver_MembersInjector {
  public static void injectGson(RefreshTokenReceiver instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectTokenPresenter(RefreshTokenReceiver instance, FcmTokenPresenter tokenPresenter) {
    instance.tokenPresenter = tokenPresenter;
  }

  /**
   * onTokenRefresh later overwrites this value with the user read from SettingsStore.
   */
  public static void injectUser(RefreshTokenReceiver instance, User currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectAppStates(RefreshTokenReceiver instance, AppStates appStates) {
    instance.appStates = appStates;
  }
}
