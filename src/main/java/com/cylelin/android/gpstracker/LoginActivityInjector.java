package com.cylelin.android.gpstracker;

import c.d.c.p_2;

import com.cylelin.android.gpstracker.domain.presenter.LoginPresenter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import e.b_2;

/**
 * Static setters for LoginActivity fields. Values, including null, are stored as given, and the
 * p_2 value goes into gson.
 */
public final class LoginActivityInjector implements b_2<LoginActivity> {
  public static void injectDependency(LoginActivity target, LoginPresenter value) {
    target.loginPresenter = value;
  }

  public static void injectUser(LoginActivity target, User value) {
    target.user = value;
  }

  public static void injectDependency(LoginActivity target, p_2 value) {
    target.gson = value;
  }

  public static void injectAppStates(LoginActivity target, AppStates value) {
    target.appStates = value;
  }
}
