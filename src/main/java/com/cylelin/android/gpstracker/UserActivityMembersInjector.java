/*
 * Fifteen static setters each store one dependency in a UserActivity field: Gson, twelve
 * presenters, the User and AppStates. None reads a field or another setter's result, so they can
 * run in any order, and a repeated call overwrites the earlier value. UserPresenter and
 * GroupsPresenter come from the presentation.presenter package, and every other presenter comes
 * from the presenter package.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.presenter.GeofencePresenter;
import com.cylelin.android.gpstracker.presenter.CalendarPresenter;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.DeviceSearchPresenter;
import com.cylelin.android.gpstracker.presenter.DriverPresenter;
import com.cylelin.android.gpstracker.presentation.presenter.GroupsPresenter;
import com.cylelin.android.gpstracker.presenter.AttributePresenter;
import com.cylelin.android.gpstracker.presenter.NotificationPresenter;
import com.cylelin.android.gpstracker.presenter.PermissionPresenter;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.presentation.presenter.UserPresenter;
import com.cylelin.android.gpstracker.presenter.UserListPresenter;

import dagger.MembersInjector;

/**
 * Each static method writes one UserActivity field directly, with no null check, so those fields
 * must stay visible from this package.
 */
public final class UserActivityMembersInjector {

  public static void injectGson(UserActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectDriversPresenter(UserActivity instance, DriverPresenter driversPresenter) {
    instance.driversPresenter = driversPresenter;
  }

  public static void injectUsersPresenter(UserActivity instance, UserListPresenter usersPresenter) {
    // The UserListPresenter is stored in usersPresenter.
    instance.usersPresenter = usersPresenter;
  }

  public static void injectGeofencesPresenter(UserActivity instance, GeofencePresenter geofencesPresenter) {
    // The GeofencePresenter is stored in geofencesPresenter.
    instance.geofencesPresenter = geofencesPresenter;
  }

  /**
   * userPresenter, singular, gets the UserPresenter, while usersPresenter above gets the
   * UserListPresenter; the two field names differ by one letter.
   */
  public static void injectUserPresenter(UserActivity instance, UserPresenter userPresenter) {
    instance.userPresenter = userPresenter;
  }

  /**
   * GroupsPresenter is imported from presentation.presenter, not from the presenter package that
   * most of the others use.
   */
  public static void injectGroupsPresenter(UserActivity instance, GroupsPresenter groupsPresenter) {
    instance.groupsPresenter = groupsPresenter;
  }

  public static void injectNotificationsPresenter(UserActivity instance, NotificationPresenter notificationsPresenter) {
    instance.notificationsPresenter = notificationsPresenter;
  }

  public static void injectAttributesPresenter(UserActivity instance, AttributePresenter attributesPresenter) {
    // The AttributePresenter is stored in attributesPresenter.
    instance.attributesPresenter = attributesPresenter;
  }

  public static void injectPermissionsPresenter(UserActivity instance, PermissionPresenter permissionsPresenter) {
    // The PermissionPresenter is stored in permissionsPresenter.
    instance.permissionsPresenter = permissionsPresenter;
  }

  public static void injectCalendarsPresenter(UserActivity instance, CalendarPresenter calendarsPresenter) {
    instance.calendarsPresenter = calendarsPresenter;
  }

  /**
   * commandsPresenter takes the CommandListPresenter, while sendCommandPresenter below takes a
   * separate SendCommandPresenter, so listing and sending live in distinct fields.
   */
  public static void injectCommandsPresenter(UserActivity instance, CommandListPresenter commandsPresenter) {
    instance.commandsPresenter = commandsPresenter;
  }

  public static void injectSendCommandPresenter(UserActivity instance, SendCommandPresenter sendCommandPresenter) {
    instance.sendCommandPresenter = sendCommandPresenter;
  }

  /**
   * devicesPresenter is filled with a DeviceSearchPresenter rather than a list presenter.
   */
  public static void injectDevicesPresenter(UserActivity instance, DeviceSearchPresenter devicesPresenter) {
    instance.devicesPresenter = devicesPresenter;
  }

  /**
   * The User goes into currentUser, not into a field named user, so code in UserActivity that
   * needs it reads currentUser.
   */
  public static void injectUser(UserActivity instance, User user) {
    instance.currentUser = user;
  }

  public static void injectAppStates(UserActivity instance, AppStates appStates) {
    instance.appStates = appStates;
  }
}
