/*
 * Static setters that store user, app states, a TransactionHistoryPresenter and Gson in
 * PointsTransactionActivity fields, each by one independent assignment.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.ui.presenter.TransactionHistoryPresenter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

/**
 * Static setters that assign directly to PointsTransactionActivity fields, without checks. The
 * TransactionHistoryPresenter is stored in the field named presenter.
 */
public final class PointsTransactionActivityMembersInjector
{

  /**
   * The fields drop the m prefix of the parameters: mUser goes to user and mAppStates to
   * appStates.
   */
  public static void injectUser(PointsTransactionActivity instance, User mUser) {
    instance.user = mUser;
  }

  public static void injectAppStates(
      PointsTransactionActivity instance, AppStates mAppStates) {
    instance.appStates = mAppStates;
  }

  /**
   * A null instance throws NullPointerException; calling again replaces the earlier presenter.
   */
  public static void injectPresenter(
      PointsTransactionActivity instance, TransactionHistoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGson(PointsTransactionActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
