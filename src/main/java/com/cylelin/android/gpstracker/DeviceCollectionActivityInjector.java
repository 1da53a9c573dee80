/*
 * Static setters that place presenters, the user, app states and a Gson instance into
 * DeviceCollectionActivity fields, one field per call with no checks. The injectDependency setters
 * differ only in the value's declared type, which picks the overload at compile time, so a call
 * with a bare null argument is ambiguous and does not compile.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.presenter.DeviceSearchPresenter;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.AttributePresenter;
import com.cylelin.android.gpstracker.presenter.PermissionPresenter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

public final class DeviceCollectionActivityInjector {
  public static void injectDependency(DeviceCollectionActivity target, DeviceSearchPresenter value) {
    target.deviceSearchPresenter = value;
  }

  public static void injectDependency(DeviceCollectionActivity target, CommandListPresenter value) {
    target.commandListPresenter = value;
  }

  public static void injectDependency(DeviceCollectionActivity target, AttributePresenter value) {
    target.attributePresenter = value;
  }

  public static void injectDependency(DeviceCollectionActivity target,
      PermissionPresenter value) {
    target.permissionPresenter = value;
  }

  /**
   * User and AppStates use their own method names instead of another injectDependency overload.
   */
  public static void injectUser(DeviceCollectionActivity target, User value) {
    target.user = value;
  }

  /**
   * Sets the gson field from a Gson value.
   */
  public static void injectDependency(DeviceCollectionActivity target, Gson value) {
    target.gson = value;
  }

  public static void injectAppStates(DeviceCollectionActivity target, AppStates value) {
    target.appStates = value;
  }
}
