package com.cylelin.android.gpstracker.utils;

import c.g.a.a.a_2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.DateTimeDeserializer;
import com.cylelin.android.gpstracker.network.DateTimeSerializer;

import org.joda.time.DateTime;

public class SettingsStore {

    private static final String APP_STATES_KEY = "app_state";

    private static final String USER_DATA = "user_data";

    private static final String MANAGER_CONTACT = "managerContact";

    public static void saveUser(User user) {
        a_2.b(USER_DATA, createGson().toJson(user, User.class));
    }

    public static void saveAppStates(AppStates appStates) {
        a_2.b(APP_STATES_KEY, createGson().toJson(appStates, AppStates.class));
    }

    /**
     * Returns an empty User instead of null when nothing is stored yet, because Gson yields null
     * for null input.
     */
    public static User getUser() {
        User   user = createGson().fromJson(a_2.a(USER_DATA, null), User.class);
        return user == null ? new User() : user;
    }

    public static void saveManagerContact(String manager) {
        a_2.b(MANAGER_CONTACT, manager);
    }

    public static String getManagerContact() {
        return a_2.a(MANAGER_CONTACT, null);
    }

    /**
     * Returns a fresh AppStates when nothing is stored, so callers never see null.
     */
    public static AppStates getAppStates() {
        AppStates appStates = createGson().fromJson(a_2.a(APP_STATES_KEY, null), AppStates.class);
        return appStates == null ? new AppStates() : appStates;
    }

    /**
     * Builds a new Gson on each call. Each DateTime adapter covers one direction only, so both are
     * needed for values to round-trip.
     */
    public static Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(DateTime.class, new DateTimeDeserializer());
        builder.registerTypeAdapter(DateTime.class, new DateTimeSerializer());
        return builder.create();
    }
}
