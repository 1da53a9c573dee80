package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.ui.presenter.LocationPresenter;
import com.cylelin.android.gpstracker.presenter.DevicePositionPresenter;
import com.cylelin.android.gpstracker.presenter.DeviceSearchPresenter;
import com.cylelin.android.gpstracker.presenter.ReportPresenter;
import com.cylelin.android.gpstracker.presenter.RoutePresenter;
import com.cylelin.android.gpstracker.presenter.UserRepository;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

/**
 * Static setters that write each dependency straight into a field of MapAllDevicesActivity.
 * Nothing is checked or copied, so a null argument leaves the field null. The fields must not be
 * private, because these assignments are made from another class in the same package.
 */
public final class MapAllDevicesActivityMembersInjector
{

  public static void injectUser(MapAllDevicesActivity instance, User mUser) {
    instance.user = mUser;
  }

  public static void injectAppStates(MapAllDevicesActivity instance, AppStates mAppStates) {
    instance.appStates = mAppStates;
  }

  /**
   * Setter and field names follow the field, not the injected type. For example, ReportPresenter
   * is stored in deviceInteractor and UserRepository in reportPresenter.
   */
  public static void injectMapPresenter(
      MapAllDevicesActivity instance, DevicePositionPresenter mapPresenter) {
    instance.mapPresenter = mapPresenter;
  }

  public static void injectDeviceInteractor(
      MapAllDevicesActivity instance, ReportPresenter deviceInteractor) {
    instance.deviceInteractor = deviceInteractor;
  }

  public static void injectTripPresenter(
      MapAllDevicesActivity instance, DeviceSearchPresenter tripPresenter) {
    instance.tripPresenter = tripPresenter;
  }

  public static void injectEventPresenter(
      MapAllDevicesActivity instance, RoutePresenter eventPresenter) {
    instance.eventPresenter = eventPresenter;
  }

  public static void injectDevicePresenter(
      MapAllDevicesActivity instance, LocationPresenter devicePresenter) {
    instance.devicePresenter = devicePresenter;
  }

  public static void injectReportPresenter(
      MapAllDevicesActivity instance, UserRepository reportPresenter) {
    instance.reportPresenter = reportPresenter;
  }

  public static void injectGson(MapAllDevicesActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
