/*
 * Holds static setters that each write one dependency (Gson, AttributePresenter, User or
 * AppStates) straight into a field of an AttributeCollectionActivity. Each setter assigns one
 * field and does nothing else.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.presenter.AttributePresenter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

/**
 * Each setter overwrites its field, so a later call replaces the value set by an earlier one.
 */
public final class AttributeCollectionActivityInjector {

	public static void injectGson(AttributeCollectionActivity instance, Gson gson) {
		instance.gson = gson;
	}

	public static void injectPresenter(AttributeCollectionActivity instance,
																		 AttributePresenter presenter) {
		instance.presenter = presenter;
	}

	public static void injectUser(AttributeCollectionActivity instance, User user) {
		instance.user = user;
	}

	public static void injectAppStates(AttributeCollectionActivity instance, AppStates appStates) {
		instance.appStates = appStates;
	}
}
