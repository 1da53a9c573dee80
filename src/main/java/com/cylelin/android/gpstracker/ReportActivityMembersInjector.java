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
 * uncopied. Field names differ from the types: NotificationPresenter goes to summaryPresenter,
 * DeviceSearchPresenter to stopPresenter, GroupsPresenter to tripPresenter, ReportPresenter to
 * reportParams and RoutePresenter to eventPresenter.
 */
public final class ReportActivityMembersInjector {

  public static void injectNotificationPresenter(ReportActivity instance, NotificationPresenter summaryPresenter) {
    instance.summaryPresenter = summaryPresenter;
  }

  public static void injectDeviceSearchPresenter(ReportActivity instance, DeviceSearchPresenter stopPresenter) {
    instance.stopPresenter = stopPresenter;
  }

  public static void injectRouteListPresenter(ReportActivity instance, GroupsPresenter tripPresenter) {
    instance.tripPresenter = tripPresenter;
  }

  public static void injectReportPresenter(ReportActivity instance, ReportPresenter reportParams) {
    instance.reportParams = reportParams;
  }

  public static void injectRoutePresenter(ReportActivity instance, RoutePresenter eventPresenter) {
    instance.eventPresenter = eventPresenter;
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
