package com.cylelin.android.gpstracker;

import c.d.c.p_2;

import com.cylelin.android.gpstracker.presenter.AccountRepository;
import com.cylelin.android.gpstracker.domain.presenter.DriverPresenter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import e.b_2;

/**
 * Static setters writing directly into DriverCollectionActivity fields. No value is checked, so
 * null is stored as given.
 */
public final class DriverCollectionInjector implements b_2<DriverCollectionActivity> {
  public static void injectDependency(DriverCollectionActivity target, DriverPresenter value) {
    target.driverPresenter = value;
  }

  public static void injectDependency(DriverCollectionActivity target, AccountRepository value) {
    target.accountRepository = value;
  }

  public static void injectUser(DriverCollectionActivity target, User value) {
    target.user = value;
  }

  /**
   * The p_2 value is stored in the gson field.
   */
  public static void injectDependency(DriverCollectionActivity target, p_2 value) {
    target.gson = value;
  }

  public static void injectAppStates(DriverCollectionActivity target, AppStates value) {
    target.appStates = value;
  }
}
