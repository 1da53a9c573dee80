/*
 * Static setters that assign user, app states, Gson and three presenters to package-visible fields
 * of NotificationCollectionActivity, one field per method. No argument is checked, so null is
 * stored as is, and only the last call for a field counts. The methods are independent and can be
 * called in any order.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.presenter.CalendarPresenter;
import com.cylelin.android.gpstracker.presenter.NotificationPresenter;
import com.cylelin.android.gpstracker.presentation.presenter.NotificationEditPresenter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

public final class NotificationCollectionActivityMembersInjector
{

  /**
   * The parameters carry an m prefix that the fields lack; the value goes to user, not to a field
   * named mUser.
   */
  public static void injectUser(NotificationCollectionActivity instance, User mUser) {
    instance.user = mUser;
  }

  public static void injectAppStates(
      NotificationCollectionActivity instance, AppStates mAppStates) {
    instance.appStates = mAppStates;
  }

  public static void injectCalendarPresenter(
      NotificationCollectionActivity instance, CalendarPresenter calendarPresenter) {
    instance.calendarPresenter = calendarPresenter;
  }

  public static void injectNotificationEditPresenter(
      NotificationCollectionActivity instance, NotificationEditPresenter notificationEditPresenter) {
    instance.notificationEditPresenter = notificationEditPresenter;
  }

  public static void injectNotificationPresenter(
      NotificationCollectionActivity instance, NotificationPresenter notificationPresenter) {
    instance.notificationPresenter = notificationPresenter;
  }

  public static void injectGson(
      NotificationCollectionActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
