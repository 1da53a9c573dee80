/*
 * Static setters that hand ready-built dependencies to a DashboardActivity, one field per call:
 * Gson, six presenters, the User and AppStates. Every setter writes the field from outside the
 * activity class, so those fields cannot be private.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.presenter.FcmTokenPresenter;
import com.cylelin.android.gpstracker.presenter.ServerPresenter;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.presenter.DashboardPresenter;

import dagger.MembersInjector;

/**
 * Each method assigns one DashboardActivity field directly, with no null check. The names do not
 * match the target fields: a DevicePresenter goes to parkingModeService, a DashboardPresenter to
 * dashboardService and an FcmTokenPresenter to tokenPresenter.
 */
public final class DashboardActivityMembersInjector {

  /**
   * No setter reads any field or depends on another setter, so they can run in any order. Calling
   * one twice keeps only the last value passed.
   */
  public static void injectGson(DashboardActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectParkingModeService(DashboardActivity instance, DevicePresenter parkingModeService) {
    instance.parkingModeService = parkingModeService;
  }

  public static void injectServerPresenter(DashboardActivity instance, ServerPresenter serverPresenter) {
    instance.serverPresenter = serverPresenter;
  }

  public static void injectDashboardService(DashboardActivity instance, DashboardPresenter dashboardService) {
    instance.dashboardService = dashboardService;
  }

  public static void injectTokenPresenter(DashboardActivity instance, FcmTokenPresenter tokenPresenter) {
    instance.tokenPresenter = tokenPresenter;
  }

  /**
   * commandService receives the CommandListPresenter and commandSender receives the
   * SendCommandPresenter, so the list and sending presenters sit in two separate fields.
   */
  public static void injectCommandService(DashboardActivity instance, CommandListPresenter commandService) {
    instance.commandService = commandService;
  }

  public static void injectCommandSender(DashboardActivity instance, SendCommandPresenter commandSender) {
    instance.commandSender = commandSender;
  }

  public static void injectUser(DashboardActivity instance, User user) {
    instance.user = user;
  }

  public static void injectAppStates(DashboardActivity instance, AppStates appStates) {
    instance.appStates = appStates;
  }
}
