package com.cylelin.android.gpstracker;

import c.d.c.p_2;

import com.cylelin.android.gpstracker.presenter.ResetPasswordPresenter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import e.b_2;

/**
 * Static setters that write each dependency straight into a field of the activity, with no checks;
 * a null argument is stored as given.
 */
public final class ResetPasswordActivityMembersInjector
    implements b_2<ResetPasswordActivity> {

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
   * The argument passed as gson is stored in the androidInjector field.
   */
  public static void injectGson(ResetPasswordActivity instance, p_2 gson) {
    instance.androidInjector = gson;
  }
}
