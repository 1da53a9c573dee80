package com.cylelin.android.gpstracker;

import c.d.c.p_2;

import com.cylelin.android.gpstracker.presenter.GroupPresenter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import e.b_2;

/**
 * Static setters for GroupActivity. Each stores the value as given, and the p_2 value fills the
 * gson field.
 */
public final class GroupActivityInjector implements b_2<GroupActivity> {
  public static void injectDependency(GroupActivity target, GroupPresenter value) {
    target.groupPresenter = value;
  }

  public static void injectUser(GroupActivity target, User value) {
    target.user = value;
  }

  public static void injectAppStates(GroupActivity target, AppStates value) {
    target.appStates = value;
  }

  public static void injectDependency(GroupActivity target, p_2 value) {
    target.gson = value;
  }
}
