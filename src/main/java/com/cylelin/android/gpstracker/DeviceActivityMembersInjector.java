/*
 * Static setters that each assign one dependency to a package-visible field of DeviceActivity,
 * with no checks or other logic. Each method takes the activity and a value and stores the value
 * in the matching field, so the setters do not depend on each other and can be called in any
 * order. Null is stored as given. A caller must run these before the activity reads its
 * presenters, parser, user or app state.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.presenter.GeofencePresenter;
import com.cylelin.android.gpstracker.presenter.CalendarPresenter;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.DevicePositionPresenter;
import com.cylelin.android.gpstracker.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.presenter.DriverPresenter;
import com.cylelin.android.gpstracker.presentation.presenter.GroupsPresenter;
import com.cylelin.android.gpstracker.presenter.AttributePresenter;
import com.cylelin.android.gpstracker.presenter.NotificationPresenter;
import com.cylelin.android.gpstracker.presenter.PermissionPresenter;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

/**
 * Holds no state of its own and is only a set of static methods, so there is nothing to construct
 * or share between calls.
 */
public final class DeviceActivityMembersInjector {

  /**
   * The Gson instance goes into the activity's jsonParser field, which is a different name from
   * the method's subject.
   */
  public static void injectJsonParser(DeviceActivity instance, Gson jsonParser) {
    instance.jsonParser = jsonParser;
  }

  public static void injectDevicePresenter(DeviceActivity instance, DevicePresenter devicePresenter) {
    instance.devicePresenter = devicePresenter;
  }

  public static void injectDriverPresenter(DeviceActivity instance, DriverPresenter driverPresenter) {
    instance.driverPresenter = driverPresenter;
  }

  public static void injectGeofencePresenter(DeviceActivity instance, GeofencePresenter geofencePresenter) {
    instance.geofencePresenter = geofencePresenter;
  }

  public static void injectGroupsPresenter(DeviceActivity instance, GroupsPresenter groupsPresenter) {
    // GroupsPresenter comes from the presentation.presenter package, unlike most of the other
    // presenters here, which come from presenter.
    instance.groupsPresenter = groupsPresenter;
  }

  public static void injectNotificationPresenter(DeviceActivity instance, NotificationPresenter notificationPresenter) {
    instance.notificationPresenter = notificationPresenter;
  }

  public static void injectAttributePresenter(DeviceActivity instance, AttributePresenter attributePresenter) {
    instance.attributePresenter = attributePresenter;
  }

  public static void injectPermissionPresenter(DeviceActivity instance, PermissionPresenter permissionPresenter) {
    instance.permissionPresenter = permissionPresenter;
  }

  public static void injectCalendarPresenter(DeviceActivity instance, CalendarPresenter calendarPresenter) {
    instance.calendarPresenter = calendarPresenter;
  }

  public static void injectCommandPresenter(DeviceActivity instance, CommandListPresenter commandPresenter) {
    // The field is named commandPresenter but its type is CommandListPresenter, which is separate
    // from the SendCommandPresenter set by the next method.
    instance.commandPresenter = commandPresenter;
  }

  public static void injectSendCommandPresenter(DeviceActivity instance, SendCommandPresenter sendCommandPresenter) {
    instance.sendCommandPresenter = sendCommandPresenter;
  }

  /**
   * Like every setter here, this overwrites any value already in the field, so calling it twice
   * keeps only the last presenter.
   */
  public static void injectDevicePositionPresenter(DeviceActivity instance,
      DevicePositionPresenter devicePositionPresenter) {
    instance.devicePositionPresenter = devicePositionPresenter;
  }

  public static void injectUser(DeviceActivity instance, User user) {
    // The same User object is kept by reference, so changes made to it elsewhere are seen by the
    // activity.
    instance.user = user;
  }

  public static void injectAppStates(DeviceActivity instance, AppStates appStates) {
    instance.appStates = appStates;
  }
}
