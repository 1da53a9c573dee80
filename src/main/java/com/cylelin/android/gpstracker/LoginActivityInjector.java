package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.mvp.presenter.LoginPresenter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

/**
 * Static setters for LoginActivity fields. Values, including null, are stored as given, and the
 * Gson value goes into gson.
 */
public final class LoginActivityInjector {
  public static void injectDependency(LoginActivity target, LoginPresenter value) {
    target.loginPresenter = value;
  }

  public static void injectUser(LoginActivity target, User value) {
    target.user = value;
  }

  public static void injectDependency(LoginActivity target, Gson value) {
    target.gson = value;
  }

  public static void injectAppStates(LoginActivity target, AppStates value) {
    target.appStates = value;
  }
}
