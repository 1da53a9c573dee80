/*
 * Static setters that place a Gson, a CalendarPresenter, a User and an AppStates into the matching
 * fields of a CalendarCollectionActivity, one method per field. Each one only assigns its
 * argument, so a field stays unset until its setter is called.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.presenter.CalendarPresenter;

import dagger.MembersInjector;

public final class CalendarCollectionActivityMembersInjector {

  public static void injectGson(CalendarCollectionActivity instance,
      Gson gson) {
    instance.gson = gson;
  }

  public static void injectCalendarPresenter(CalendarCollectionActivity instance,
      CalendarPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUser(CalendarCollectionActivity instance,
      User user) {
    instance.user = user;
  }

  public static void injectAppStates(CalendarCollectionActivity instance,
      AppStates appStates) {
    instance.appStates = appStates;
  }
}
