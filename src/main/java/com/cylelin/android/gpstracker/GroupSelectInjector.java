package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

/**
 * Sets only user, appStates and gson on GroupSelectActivity. The Gson value fills gson.
 */
public final class GroupSelectInjector {
  public static void injectUser(GroupSelectActivity target, User value) {
    target.user = value;
  }

  public static void injectAppStates(GroupSelectActivity target, AppStates value) {
    target.appStates = value;
  }

  public static void injectDependency(GroupSelectActivity target, Gson value) {
    target.gson = value;
  }
}
