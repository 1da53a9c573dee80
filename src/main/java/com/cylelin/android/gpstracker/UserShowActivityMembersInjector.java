package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.presenter.AlertRepository;
import com.cylelin.android.gpstracker.presenter.CalendarPresenter;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.DeviceSearchPresenter;
import com.cylelin.android.gpstracker.presenter.DriverPresenter;
import com.cylelin.android.gpstracker.presentation.presenter.GroupsPresenter;
import com.cylelin.android.gpstracker.presenter.GroupPresenter2;
import com.cylelin.android.gpstracker.presenter.PointsTransactionPresenter;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.presentation.presenter.UserPresenter;
import com.cylelin.android.gpstracker.presenter.VehicleRepository;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

/**
 * Static setters that place each injected dependency into a UserShowActivity field. Every method
 * overwrites its field unconditionally, and none checks for null.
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

  public static void injectVehicleRepository(UserShowActivity instance, VehicleRepository vehicleRepository) {
    instance.userPresenter = vehicleRepository;
  }

  public static void injectAlertRepository(UserShowActivity instance, AlertRepository alertRepository) {
    instance.geofencePresenter = alertRepository;
  }

  public static void injectUserPresenter(UserShowActivity instance,
      UserPresenter userPresenter) {
    instance.userDetailPresenter = userPresenter;
  }

  public static void injectEventPresenter(UserShowActivity instance, GroupsPresenter eventPresenter) {
    instance.groupPresenter = eventPresenter;
  }

  public static void injectGroupPresenter(UserShowActivity instance,
      GroupPresenter2 groupPresenter) {
    instance.attributePresenter = groupPresenter;
  }

  public static void injectPointsTransactionPresenter(UserShowActivity instance,
      PointsTransactionPresenter pointsTransactionPresenter) {
    instance.permissionPresenter = pointsTransactionPresenter;
  }

  public static void injectCalendarPresenter(UserShowActivity instance,
      CalendarPresenter calendarPresenter) {
    instance.calendarPresenter = calendarPresenter;
  }

  /**
   * The unqualified presenter field holds the CommandListPresenter; the other presenters each have
   * their own named field.
   */
  public static void injectPresenter(UserShowActivity instance, CommandListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDeviceSearchPresenter(UserShowActivity instance,
      DeviceSearchPresenter deviceSearchPresenter) {
    instance.devicePresenter = deviceSearchPresenter;
  }

  public static void injectSendCommandPresenter(UserShowActivity instance,
      SendCommandPresenter sendCommandPresenter) {
    instance.sendCommandPresenter = sendCommandPresenter;
  }

  /**
   * The injected User is stored in loggedInUser, not in a field named user.
   */
  public static void injectUser(UserShowActivity instance, User loggedInUser) {
    instance.loggedInUser = loggedInUser;
  }

  public static void injectAppStates(UserShowActivity instance, AppStates appStates) {
    instance.appStates = appStates;
  }
}
