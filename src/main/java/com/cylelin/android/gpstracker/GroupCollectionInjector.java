/*
 * Static setters that load GroupCollectionActivity with seven presenters, the user, app states and
 * a Gson instance. Most values go through injectDependency overloads, which Java resolves at
 * compile time from the value's declared type; a bare null matches several of them, so such a call
 * does not compile.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.presenter.GeofencePresenter;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.DriverPresenter;
import com.cylelin.android.gpstracker.presentation.presenter.GroupsPresenter;
import com.cylelin.android.gpstracker.presenter.GroupPresenter;
import com.cylelin.android.gpstracker.presenter.AttributePresenter;
import com.cylelin.android.gpstracker.presenter.NotificationPresenter;
import com.cylelin.android.gpstracker.presenter.PermissionPresenter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

/**
 * Static setters for GroupCollectionActivity. Each assigns one field with no checks, and
 * GroupPresenter and AttributePresenter are set through separate overloads.
 */
public final class GroupCollectionInjector {
  public static void injectDependency(GroupCollectionActivity target, GroupPresenter value) {
    target.groupPresenter = value;
  }

  public static void injectDependency(GroupCollectionActivity target,
      AttributePresenter value) {
    target.attributePresenter = value;
  }

  public static void injectDependency(GroupCollectionActivity target,
      PermissionPresenter value) {
    target.permissionPresenter = value;
  }

  public static void injectDependency(GroupCollectionActivity target,
      CommandListPresenter value) {
    // CommandListPresenter is stored in commandPresenter.
    target.commandPresenter = value;
  }

  public static void injectDependency(GroupCollectionActivity target, DriverPresenter value) {
    target.driverPresenter = value;
  }

  /**
   * GroupsPresenter comes from the presentation.presenter package and is a different type from
   * GroupPresenter, so each has its own overload and field.
   */
  public static void injectDependency(GroupCollectionActivity target, GroupsPresenter value) {
    target.groupsPresenter = value;
  }

  public static void injectDependency(GroupCollectionActivity target, GeofencePresenter value) {
    target.geofencePresenter = value;
  }

  /**
   * Stored as given, with null accepted.
   */
  public static void injectUser(GroupCollectionActivity target, User value) {
    target.user = value;
  }

  /**
   * The Gson value is stored in the gson field.
   */
  public static void injectDependency(GroupCollectionActivity target, Gson value) {
    target.gson = value;
  }

  public static void injectAppStates(GroupCollectionActivity target, AppStates value) {
    target.appStates = value;
  }

  /**
   * NotificationPresenter fills notificationPresenter; it comes after the named setters but is an
   * ordinary overload like the others.
   */
  public static void injectDependency(GroupCollectionActivity target,
      NotificationPresenter value) {
    target.notificationPresenter = value;
  }
}
