/*
 * Fills a ReportActivity's presenter, user, Gson and app-state fields, with one static method per
 * field that writes its argument straight into the matching field. The methods share no state and
 * can run in any order. Each call overwrites whatever the field held before, and a null argument
 * is stored as given. The writes are direct field accesses, so those ReportActivity fields must
 * stay visible to this package or these methods stop compiling.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.presentation.presenter.GroupsPresenter;
import com.cylelin.android.gpstracker.presenter.DeviceSearchPresenter;
import com.cylelin.android.gpstracker.presenter.NotificationPresenter;
import com.cylelin.android.gpstracker.presenter.ReportPresenter;
import com.cylelin.android.gpstracker.presenter.RoutePresenter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

/**
 * Static setters that assign dependencies directly to ReportActivity fields, unchecked and
 * uncopied.
 */
public final class ReportActivityMembersInjector {

  /**
   * Works on an activity that already exists, so the activity must be constructed before any of
   * these methods is called.
   */
  public static void injectNotificationPresenter(ReportActivity instance, NotificationPresenter notificationPresenter) {
    instance.notificationPresenter = notificationPresenter;
  }

  public static void injectDeviceSearchPresenter(ReportActivity instance, DeviceSearchPresenter deviceSearchPresenter) {
    instance.deviceSearchPresenter = deviceSearchPresenter;
  }

  public static void injectGroupsPresenter(ReportActivity instance, GroupsPresenter groupsPresenter) {
    instance.groupsPresenter = groupsPresenter;
  }

  public static void injectReportPresenter(ReportActivity instance, ReportPresenter reportPresenter) {
    instance.reportPresenter = reportPresenter;
  }

  public static void injectRoutePresenter(ReportActivity instance, RoutePresenter routePresenter) {
    instance.routePresenter = routePresenter;
  }

  public static void injectUser(ReportActivity instance, User user) {
    instance.user = user;
  }

  public static void injectGson(ReportActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectAppStates(ReportActivity instance, AppStates appStates) {
    instance.appStates = appStates;
  }
}
