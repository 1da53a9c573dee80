/*
 * Static setters that each assign one value to a DeviceStateWiseCollectionActivity field, covering
 * six presenters, the user, app states and a Gson instance. injectDependency overloads are told
 * apart only by the value's declared type, so the argument type decides which field changes.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.presenter.DeviceSearchPresenter;
import com.cylelin.android.gpstracker.presenter.AttributePresenter;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.PermissionPresenter;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

public final class DeviceStateWiseInjector {
  public static void injectDependency(DeviceStateWiseCollectionActivity target,
      DeviceSearchPresenter value) {
    target.deviceSearchPresenter = value;
  }

  public static void injectDependency(DeviceStateWiseCollectionActivity target,
      AttributePresenter value) {
    target.attributePresenter = value;
  }

  public static void injectDependency(DeviceStateWiseCollectionActivity target,
      PermissionPresenter value) {
    target.permissionPresenter = value;
  }

  /**
   * Named injectUser rather than an overload, as is injectAppStates below.
   */
  public static void injectUser(DeviceStateWiseCollectionActivity target, User value) {
    target.user = value;
  }

  /**
   * Fills the gson field from a Gson value.
   */
  public static void injectDependency(DeviceStateWiseCollectionActivity target, Gson value) {
    target.gson = value;
  }

  public static void injectAppStates(DeviceStateWiseCollectionActivity target, AppStates value) {
    target.appStates = value;
  }

  /**
   * DevicePresenter is stored in parkingPresenter, not in a field named after its type.
   */
  public static void injectDependency(DeviceStateWiseCollectionActivity target,
      DevicePresenter value) {
    target.parkingPresenter = value;
  }

  /**
   * CommandListPresenter goes into commandPresenter.
   */
  public static void injectDependency(DeviceStateWiseCollectionActivity target,
      CommandListPresenter value) {
    target.commandPresenter = value;
  }

  /**
   * SendCommandPresenter goes into commandSender, separate from the CommandListPresenter overload
   * above.
   */
  public static void injectDependency(DeviceStateWiseCollectionActivity target,
      SendCommandPresenter value) {
    target.commandSender = value;
  }
}
