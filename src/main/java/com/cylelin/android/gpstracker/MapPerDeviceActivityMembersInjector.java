/*
 * Static setters that each assign one dependency to a package-visible field of
 * MapPerDeviceActivity: user, app states, Gson and seven presenter-typed collaborators. Every
 * method is one unchecked assignment, so passing null leaves the field null, and repeated calls
 * keep only the last value. The methods share nothing and can run in any order.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.ui.presenter.LocationPresenter;
import com.cylelin.android.gpstracker.presenter.DevicePositionPresenter;
import com.cylelin.android.gpstracker.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.presenter.ReportPresenter;
import com.cylelin.android.gpstracker.presenter.RoutePresenter;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

public final class MapPerDeviceActivityMembersInjector
{

  /**
   * A null instance throws NullPointerException at the assignment; the argument is stored without
   * any check.
   */
  public static void injectUser(MapPerDeviceActivity instance, User user) {
    instance.user = user;
  }

  public static void injectAppStates(MapPerDeviceActivity instance, AppStates appStates) {
    instance.appStates = appStates;
  }

  public static void injectMapPresenter(
      MapPerDeviceActivity instance, DevicePositionPresenter mapPresenter) {
    instance.mapPresenter = mapPresenter;
  }

  /**
   * Field names differ from the injected types. ReportPresenter goes to reportLoader and
   * DevicePresenter to parkingController. Choose the setter by field.
   */
  public static void injectReportLoader(
      MapPerDeviceActivity instance, ReportPresenter reportLoader) {
    instance.reportLoader = reportLoader;
  }

  public static void injectRoutePresenter(
      MapPerDeviceActivity instance, RoutePresenter routePresenter) {
    instance.routePresenter = routePresenter;
  }

  /**
   * SendCommandPresenter and CommandListPresenter go to two separate fields, commandSender and
   * commandFetcher, so each needs its own call.
   */
  public static void injectCommandSender(
      MapPerDeviceActivity instance, SendCommandPresenter commandSender) {
    instance.commandSender = commandSender;
  }

  public static void injectCommandFetcher(
      MapPerDeviceActivity instance, CommandListPresenter commandFetcher) {
    instance.commandFetcher = commandFetcher;
  }

  public static void injectLocationPresenter(
      MapPerDeviceActivity instance, LocationPresenter locationPresenter) {
    instance.locationPresenter = locationPresenter;
  }

  public static void injectParkingController(
      MapPerDeviceActivity instance, DevicePresenter parkingController) {
    instance.parkingController = parkingController;
  }

  /**
   * Stores the given Gson reference as is, replacing any earlier value.
   */
  public static void injectGson(MapPerDeviceActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
