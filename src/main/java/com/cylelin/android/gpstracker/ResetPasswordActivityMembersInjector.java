/*
 * Static setters that place a presenter, user, app states and Gson into ResetPasswordActivity's
 * fields. Each one stores its argument directly; nothing here checks for null or enforces an order
 * between the calls.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.presenter.ResetPasswordPresenter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

public final class ResetPasswordActivityMembersInjector
{

  public static void injectPresenter(ResetPasswordActivity instance, ResetPasswordPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUser(ResetPasswordActivity instance, User user) {
    instance.user = user;
  }

  public static void injectAppStates(ResetPasswordActivity instance, AppStates appStates) {
    instance.appStates = appStates;
  }

  /**
   * The argument passed as gson is stored in the gson field.
   */
  public static void injectGson(ResetPasswordActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
