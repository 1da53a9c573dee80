package com.cylelin.android.gpstracker.fcm;

import c.d.c.p_2;

import com.cylelin.android.gpstracker.presenter.DeviceRepository;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import e.b_2;

/**
 * Assigns each dependency straight into RefreshTokenReceiver's public fields, so those fields must
 * stay non-private for the injector to reach them.
 */
public final class RefreshTokenReceiver_MembersInjector implements b_2<RefreshTokenReceiver> {
  public static void injectFcmApi(RefreshTokenReceiver instance, p_2 fcmApi) {
    instance.fcmApi = fcmApi;
  }

  public static void injectTokenPresenter(RefreshTokenReceiver instance, DeviceRepository tokenPresenter) {
    instance.tokenPresenter = tokenPresenter;
  }

  public static void injectUser(RefreshTokenReceiver instance, User currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectAppStates(RefreshTokenReceiver instance, AppStates appStates) {
    instance.appStates = appStates;
  }
}
