/*
 * Static setters that each assign one dependency to a package-visible field of UserShowActivity,
 * with no checks or other logic. Every method stores its argument as given, null included, and
 * replaces any value already in that field. The setters do not depend on each other, so they can
 * be called in any order. All of them have to run before the activity uses its presenters, Gson,
 * user or app state.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.presenter.GeofencePresenter;
import com.cylelin.android.gpstracker.presenter.CalendarPresenter;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.DeviceSearchPresenter;
import com.cylelin.android.gpstracker.presenter.DriverPresenter;
import com.cylelin.android.gpstracker.presentation.presenter.GroupsPresenter;
import com.cylelin.android.gpstracker.presenter.AttributePresenter;
import com.cylelin.android.gpstracker.presenter.PermissionPresenter;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.presentation.presenter.UserPresenter;
import com.cylelin.android.gpstracker.presenter.UserListPresenter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

/**
 * Only static methods and no state, so the class is never instantiated for use.
 */
public final class UserShowActivityMembersInjector {

  public static void injectGson(
      UserShowActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectDriverPresenter(UserShowActivity instance,
      DriverPresenter driverPresenter) {
    instance.driverPresenter = driverPresenter;
  }

  /**
   * usersPresenter is a UserListPresenter, while userPresenter, set further down, is a
   * UserPresenter from the presentation package; the two are separate fields.
   */
  public static void injectUsersPresenter(UserShowActivity instance, UserListPresenter usersPresenter) {
    instance.usersPresenter = usersPresenter;
  }

  public static void injectGeofencePresenter(UserShowActivity instance, GeofencePresenter geofencePresenter) {
    instance.geofencePresenter = geofencePresenter;
  }

  public static void injectUserPresenter(UserShowActivity instance,
      UserPresenter userPresenter) {
    instance.userPresenter = userPresenter;
  }

  /**
   * The field is groupPresenter, singular, even though its type is GroupsPresenter.
   */
  public static void injectGroupPresenter(UserShowActivity instance, GroupsPresenter groupPresenter) {
    instance.groupPresenter = groupPresenter;
  }

  public static void injectAttributePresenter(UserShowActivity instance,
      AttributePresenter attributePresenter) {
    instance.attributePresenter = attributePresenter;
  }

  public static void injectPermissionPresenter(UserShowActivity instance,
      PermissionPresenter permissionPresenter) {
    instance.permissionPresenter = permissionPresenter;
  }

  public static void injectCalendarPresenter(UserShowActivity instance,
      CalendarPresenter calendarPresenter) {
    instance.calendarPresenter = calendarPresenter;
  }

  public static void injectCommandPresenter(UserShowActivity instance, CommandListPresenter commandPresenter) {
    instance.commandPresenter = commandPresenter;
  }

  public static void injectDevicePresenter(UserShowActivity instance,
      DeviceSearchPresenter devicePresenter) {
    instance.devicePresenter = devicePresenter;
  }

  public static void injectSendCommandPresenter(UserShowActivity instance,
      SendCommandPresenter sendCommandPresenter) {
    instance.sendCommandPresenter = sendCommandPresenter;
  }

  /**
   * The injected User goes into loggedInUser, not a field named user.
   */
  public static void injectUser(UserShowActivity instance, User loggedInUser) {
    instance.loggedInUser = loggedInUser;
  }

  public static void injectAppStates(UserShowActivity instance, AppStates appStates) {
    instance.appStates = appStates;
  }
}
