/*
 * Static setters that each write one dependency straight into a package-visible field of
 * MapAllDevicesActivity, one method per field: user, app states, Gson and six presenters. Each is
 * a single assignment with no null check, so a null argument simply clears the field, and a later
 * call overwrites an earlier one. The methods share no state, and the caller chooses the order.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.ui.presenter.LocationPresenter;
import com.cylelin.android.gpstracker.presenter.DevicePositionPresenter;
import com.cylelin.android.gpstracker.presenter.DeviceSearchPresenter;
import com.cylelin.android.gpstracker.presenter.ReportPresenter;
import com.cylelin.android.gpstracker.presenter.RoutePresenter;
import com.cylelin.android.gpstracker.presenter.DashboardPresenter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

public final class MapAllDevicesActivityMembersInjector
{

  /**
   * A null instance throws NullPointerException at the assignment; the User argument itself is
   * never checked.
   */
  public static void injectUser(MapAllDevicesActivity instance, User user) {
    instance.user = user;
  }

  public static void injectAppStates(MapAllDevicesActivity instance, AppStates appStates) {
    instance.appStates = appStates;
  }

  /**
   * Setter and field names follow the field, not the injected type. For example, DashboardPresenter
   * is stored in devicesStatePresenter.
   */
  public static void injectMapPresenter(
      MapAllDevicesActivity instance, DevicePositionPresenter mapPresenter) {
    instance.mapPresenter = mapPresenter;
  }

  public static void injectReportPresenter(
      MapAllDevicesActivity instance, ReportPresenter reportPresenter) {
    instance.reportPresenter = reportPresenter;
  }

  public static void injectDeviceSearchPresenter(
      MapAllDevicesActivity instance, DeviceSearchPresenter deviceSearchPresenter) {
    instance.deviceSearchPresenter = deviceSearchPresenter;
  }

  public static void injectRoutePresenter(
      MapAllDevicesActivity instance, RoutePresenter routePresenter) {
    instance.routePresenter = routePresenter;
  }

  public static void injectLocationPresenter(
      MapAllDevicesActivity instance, LocationPresenter locationPresenter) {
    instance.locationPresenter = locationPresenter;
  }

  public static void injectDevicesStatePresenter(
      MapAllDevicesActivity instance, DashboardPresenter devicesStatePresenter) {
    instance.devicesStatePresenter = devicesStatePresenter;
  }

  /**
   * Only the reference is stored; the Gson instance is neither copied nor configured here.
   */
  public static void injectGson(MapAllDevicesActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
