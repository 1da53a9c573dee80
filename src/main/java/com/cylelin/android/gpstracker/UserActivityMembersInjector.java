package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.presenter.AlertRepository;
import com.cylelin.android.gpstracker.presenter.CalendarPresenter;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.DeviceSearchPresenter;
import com.cylelin.android.gpstracker.presenter.DriverPresenter;
import com.cylelin.android.gpstracker.presentation.presenter.GroupsPresenter;
import com.cylelin.android.gpstracker.presenter.GroupPresenter2;
import com.cylelin.android.gpstracker.presenter.NotificationPresenter;
import com.cylelin.android.gpstracker.presenter.PointsTransactionPresenter;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.presentation.presenter.UserPresenter;
import com.cylelin.android.gpstracker.presenter.VehicleRepository;

import dagger.MembersInjector;

/**
 * Each static method writes one UserActivity field directly, with no null check, so those fields
 * must stay visible from this package. The field written often differs from what the method or
 * parameter name suggests, so check the assignment before wiring a binding.
 */
public final class UserActivityMembersInjector {

  public static void injectGson(UserActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectRepository(UserActivity instance, DriverPresenter repository) {
    instance.driversPresenter = repository;
  }

  public static void injectApiService(UserActivity instance, VehicleRepository apiService) {
    // The VehicleRepository is stored in usersPresenter.
    instance.usersPresenter = apiService;
  }

  public static void injectPreferences(UserActivity instance, AlertRepository preferences) {
    // The AlertRepository is stored in geofencesPresenter.
    instance.geofencesPresenter = preferences;
  }

  public static void injectNavigator(UserActivity instance, UserPresenter navigator) {
    instance.userPresenter = navigator;
  }

  public static void injectDataManager(UserActivity instance, GroupsPresenter dataManager) {
    instance.groupsPresenter = dataManager;
  }

  public static void injectCache(UserActivity instance, NotificationPresenter cache) {
    instance.notificationsPresenter = cache;
  }

  public static void injectRouter(UserActivity instance, GroupPresenter2 router) {
    // The GroupPresenter2 is stored in attributesPresenter.
    instance.attributesPresenter = router;
  }

  public static void injectAnalytics(UserActivity instance, PointsTransactionPresenter analytics) {
    // The PointsTransactionPresenter is stored in permissionsPresenter.
    instance.permissionsPresenter = analytics;
  }

  public static void injectMapper(UserActivity instance, CalendarPresenter mapper) {
    instance.calendarsPresenter = mapper;
  }

  public static void injectDialogHelper(UserActivity instance, CommandListPresenter dialogHelper) {
    instance.commandsPresenter = dialogHelper;
  }

  public static void injectSendCommandPresenter(UserActivity instance, SendCommandPresenter sendCommandPresenter) {
    // The SendCommandPresenter is stored in positionsPresenter.
    instance.positionsPresenter = sendCommandPresenter;
  }

  public static void injectLocationHelper(UserActivity instance, DeviceSearchPresenter locationHelper) {
    // The DeviceSearchPresenter is stored in devicesPresenter.
    instance.devicesPresenter = locationHelper;
  }

  public static void injectUser(UserActivity instance, User user) {
    instance.currentUser = user;
  }

  public static void injectAppStates(UserActivity instance, AppStates appStates) {
    instance.appStates = appStates;
  }
}
