package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.presenter.ServerPresenter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

public final class ServerActivityMembersInjector
{

  /**
   * The presenter argument is stored in the serverPresenter field.
   */
  public static void injectPresenter(ServerActivity instance, ServerPresenter presenter) {
    instance.serverPresenter = presenter;
  }

  public static void injectUser(ServerActivity instance, User user) {
    instance.user = user;
  }

  public static void injectAppStates(ServerActivity instance, AppStates appStates) {
    instance.appStates = appStates;
  }

  /**
   * The argument passed as gson is stored in the gson field.
   */
  public static void injectGson(ServerActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
