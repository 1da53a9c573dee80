/*
 * Static setters that each copy one value into a DeviceShowActivity field: seven presenters, a
 * Gson instance, the user and app states. The presenter and Gson setters are injectDependency
 * overloads chosen by the value's declared type at compile time, so a value typed only as Object,
 * or a bare null, does not resolve to any one of them.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.presenter.GeofencePresenter;
import com.cylelin.android.gpstracker.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.presenter.DriverPresenter;
import com.cylelin.android.gpstracker.presenter.AttributePresenter;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.PermissionPresenter;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

public final class DeviceShowActivityInjector {
  public static void injectDependency(DeviceShowActivity target, DevicePresenter value) {
    target.devicePresenter = value;
  }

  public static void injectDependency(DeviceShowActivity target, GeofencePresenter value) {
    target.geofencePresenter = value;
  }

  public static void injectDependency(DeviceShowActivity target, DriverPresenter value) {
    target.driverPresenter = value;
  }

  public static void injectDependency(DeviceShowActivity target, CommandListPresenter value) {
    target.commandListPresenter = value;
  }

  public static void injectDependency(DeviceShowActivity target, AttributePresenter value) {
    target.attributePresenter = value;
  }

  public static void injectDependency(DeviceShowActivity target, PermissionPresenter value) {
    target.permissionPresenter = value;
  }

  /**
   * SendCommandPresenter has an overload separate from CommandListPresenter; each fills its own
   * field, so the argument's declared type decides which field changes.
   */
  public static void injectDependency(DeviceShowActivity target, SendCommandPresenter value) {
    target.sendCommandPresenter = value;
  }

  /**
   * Stored as given, including null; nothing checks the value.
   */
  public static void injectUser(DeviceShowActivity target, User value) {
    target.user = value;
  }

  /**
   * The Gson value goes into the gson field.
   */
  public static void injectDependency(DeviceShowActivity target, Gson value) {
    target.gson = value;
  }

  public static void injectAppStates(DeviceShowActivity target, AppStates value) {
    target.appStates = value;
  }
}
