/*
 * Static setters that fill DriverCollectionActivity fields with its two presenters, the user, app
 * states and Gson, one plain assignment each.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.presenter.DriverEditPresenter;
import com.cylelin.android.gpstracker.presenter.DriverPresenter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

public final class DriverCollectionInjector {
  public static void injectDependency(DriverCollectionActivity target, DriverPresenter value) {
    target.driverPresenter = value;
  }

  /**
   * DriverEditPresenter lands in driverEditor; the overload is chosen by the argument's declared
   * type, so a bare null would be ambiguous.
   */
  public static void injectDependency(DriverCollectionActivity target, DriverEditPresenter value) {
    target.driverEditor = value;
  }

  public static void injectUser(DriverCollectionActivity target, User value) {
    target.user = value;
  }

  /**
   * The Gson value is stored in the gson field.
   */
  public static void injectDependency(DriverCollectionActivity target, Gson value) {
    target.gson = value;
  }

  public static void injectAppStates(DriverCollectionActivity target, AppStates value) {
    target.appStates = value;
  }
}
