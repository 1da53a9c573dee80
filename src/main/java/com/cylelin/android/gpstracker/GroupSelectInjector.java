package com.cylelin.android.gpstracker;

import c.d.c.p_2;

import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import e.b_2;

/**
 * Sets only user, appStates and gson on GroupSelectActivity. The p_2 value fills gson.
 */
public final class GroupSelectInjector implements b_2<GroupSelectActivity> {
  public static void injectUser(GroupSelectActivity target, User value) {
    target.user = value;
  }

  public static void injectAppStates(GroupSelectActivity target, AppStates value) {
    target.appStates = value;
  }

  public static void injectDependency(GroupSelectActivity target, p_2 value) {
    target.gson = value;
  }
}
