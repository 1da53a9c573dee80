/*
 * Persists the user, the app states and a manager contact in shared preferences through the Prefs
 * library, storing the two model objects as JSON strings. Every save and load builds a fresh Gson
 * with the DateTime adapters, so DateTime fields are written and read by the same pair. Model
 * reads never return null: when nothing was saved, a new default instance comes back instead.
 */
package com.cylelin.android.gpstracker.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.DateTimeDeserializer;
import com.cylelin.android.gpstracker.network.DateTimeSerializer;
import com.pixplicity.easyprefs.library.Prefs;

import org.joda.time.DateTime;

public class SettingsStore {

    private static final String APP_STATES_KEY = "app_state";

    private static final String USER_DATA = "user_data";

    private static final String MANAGER_CONTACT = "managerContact";

    public static void saveUser(User user) {
        Prefs.putString(USER_DATA, createGson().toJson(user, User.class));
    }

    public static void saveAppStates(AppStates appStates) {
        Prefs.putString(APP_STATES_KEY, createGson().toJson(appStates, AppStates.class));
    }

    public static User getUser() {
        // A missing key yields a null string, which Gson parses to null, so the line below
        // substitutes an empty User.
        User   user = createGson().fromJson(Prefs.getString(USER_DATA, null), User.class);
        return user == null ? new User() : user;
    }

    public static void saveManagerContact(String manager) {
        Prefs.putString(MANAGER_CONTACT, manager);
    }

    public static String getManagerContact() {
        // Unlike the model getters, this returns null when no contact has been saved.
        return Prefs.getString(MANAGER_CONTACT, null);
    }

    public static AppStates getAppStates() {
        AppStates appStates = createGson().fromJson(Prefs.getString(APP_STATES_KEY, null), AppStates.class);
        return appStates == null ? new AppStates() : appStates;
    }

    /**
     * Both adapters are registered for DateTime so that serialization and parsing of that type go
     * through them.
     */
    public static Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(DateTime.class, new DateTimeDeserializer());
        builder.registerTypeAdapter(DateTime.class, new DateTimeSerializer());
        return builder.create();
    }
}
