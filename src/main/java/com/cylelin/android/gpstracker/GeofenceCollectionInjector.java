/*
 * Static setters that store GeofenceCollectionActivity's three presenters, the user, app states
 * and a Gson instance, one unchecked assignment per call.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.presenter.GeofencePresenter;
import com.cylelin.android.gpstracker.presenter.CalendarPresenter;
import com.cylelin.android.gpstracker.presenter.GeofenceEditPresenter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

public final class GeofenceCollectionInjector {
  public static void injectDependency(GeofenceCollectionActivity target, GeofencePresenter value) {
    target.geofencePresenter = value;
  }

  /**
   * GeofenceEditPresenter fills geofenceEditor; injectDependency overloads are picked by the
   * argument's declared type, so a bare null would be ambiguous.
   */
  public static void injectDependency(GeofenceCollectionActivity target, GeofenceEditPresenter value) {
    target.geofenceEditor = value;
  }

  public static void injectDependency(GeofenceCollectionActivity target, CalendarPresenter value) {
    target.calendarPresenter = value;
  }

  /**
   * User and AppStates use named setters instead of overloads.
   */
  public static void injectUser(GeofenceCollectionActivity target, User value) {
    target.user = value;
  }

  /**
   * The Gson value is stored in the gson field.
   */
  public static void injectDependency(GeofenceCollectionActivity target, Gson value) {
    target.gson = value;
  }

  public static void injectAppStates(GeofenceCollectionActivity target, AppStates value) {
    target.appStates = value;
  }
}
