package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.domain.presenter.PointsTransactionPresenter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

/**
 * Static setters that assign directly to PointsTransactionActivity fields, without checks. The
 * PointsTransactionPresenter is stored in the field named adapter.
 */
public final class PointsTransactionActivityMembersInjector
    implements MembersInjector<PointsTransactionActivity> {

  public static void injectUser(PointsTransactionActivity instance, User mUser) {
    instance.user = mUser;
  }

  public static void injectAppStates(
      PointsTransactionActivity instance, AppStates mAppStates) {
    instance.appStates = mAppStates;
  }

  public static void injectAdapter(
      PointsTransactionActivity instance, PointsTransactionPresenter adapter) {
    instance.adapter = adapter;
  }

  public static void injectSettings(PointsTransactionActivity instance, Gson settings) {
    instance.settings = settings;
  }
}
