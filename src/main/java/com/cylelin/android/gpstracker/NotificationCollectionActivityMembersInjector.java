package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.presenter.CalendarPresenter;
import com.cylelin.android.gpstracker.presenter.NotificationPresenter;
import com.cylelin.android.gpstracker.presenter.NotificationRouter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

/**
 * Static setters that assign dependencies directly to NotificationCollectionActivity fields,
 * unchecked and uncopied.
 */
public final class NotificationCollectionActivityMembersInjector
    implements MembersInjector<NotificationCollectionActivity> {

  public static void injectUser(NotificationCollectionActivity instance, User mUser) {
    instance.user = mUser;
  }

  public static void injectAppStates(
      NotificationCollectionActivity instance, AppStates mAppStates) {
    instance.appStates = mAppStates;
  }

  /**
   * Field names cross the types. CalendarPresenter goes to userPresenter, NotificationRouter to
   * notificationPresenter, and NotificationPresenter to calendarPresenter. Choose the setter by
   * field.
   */
  public static void injectUserPresenter(
      NotificationCollectionActivity instance, CalendarPresenter userPresenter) {
    instance.userPresenter = userPresenter;
  }

  public static void injectNotificationPresenter(
      NotificationCollectionActivity instance, NotificationRouter notificationPresenter) {
    instance.notificationPresenter = notificationPresenter;
  }

  public static void injectCalendarPresenter(
      NotificationCollectionActivity instance, NotificationPresenter calendarPresenter) {
    instance.calendarPresenter = calendarPresenter;
  }

  public static void injectResourcesHelper(
      NotificationCollectionActivity instance, Gson resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }
}
