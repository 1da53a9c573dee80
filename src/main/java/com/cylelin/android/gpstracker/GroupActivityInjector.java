package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.presenter.GroupPresenter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

/**
 * Static setters for GroupActivity. Each stores the value as given, and the Gson value fills the
 * gson field.
 */
public final class GroupActivityInjector {
  public static void injectDependency(GroupActivity target, GroupPresenter value) {
    target.presenter = value;
  }

  public static void injectUser(GroupActivity target, User value) {
    target.user = value;
  }

  public static void injectAppStates(GroupActivity target, AppStates value) {
    target.appStates = value;
  }

  public static void injectDependency(GroupActivity target, Gson value) {
    target.gson = value;
  }
}
