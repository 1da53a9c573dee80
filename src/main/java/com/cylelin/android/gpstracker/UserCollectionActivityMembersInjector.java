/*
 * Four static setters fill a UserCollectionActivity, one field each: Gson, the UserListPresenter,
 * the User and AppStates. None reads any state, so call order is free and a second call replaces
 * the earlier value.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.presenter.UserListPresenter;

import dagger.MembersInjector;

/**
 * Each method sets one UserCollectionActivity field directly. injectGson fills gson,
 * which UserCollectionItemListener passes to startActivityWithData.
 */
public final class UserCollectionActivityMembersInjector {

  public static void injectGson(UserCollectionActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectPresenter(UserCollectionActivity instance, UserListPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The User parameter lands in currentUser, not in a field named user.
   */
  public static void injectUser(UserCollectionActivity instance, User currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectAppStates(UserCollectionActivity instance, AppStates appStates) {
    instance.appStates = appStates;
  }
}
