/*
 * Base class for the screen tests. It starts a fresh server before each test from the file seed()
 * names, publishes its URL and clears it afterwards. loginAs stores a session, so screens open as
 * if the user had already signed in. The paused looper mode means posted work runs only when a
 * test idles the main looper, which is why waitFor and pickDates idle it after each step. The view
 * helpers search a view tree depth-first, which is how the subclasses read rows and dialogs.
 */
package com.cylelin.android.gpstracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.cylelin.android.gpstracker.mvp.model.LoginCredential;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.request.LoginRequest;
import com.cylelin.android.gpstracker.server.StandInServer;
import com.cylelin.android.gpstracker.utils.SettingsStore;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A screen test against the stand-in server seeded with stubs/server/seed.json.
 */
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class ServerTestCase {

    /**
     * Replaced before every test, so each test sees the seed data unchanged.
     */
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(seed());
        // The URL is published before any test code builds a screen or sends a request, and
        // stopServer removes it.
        System.setProperty("tracker.api.url", server.baseUrl());
    }

    /** The data the server starts with; a test may give its own. */
    protected File seed() {
        // Subclasses override this with their own seed files; the path is relative to the working
        // directory.
        return new File("stubs/server/seed.json");
    }

    /** Logs in through the app's own request and keeps the session as LoginActivity does. */
    protected User loginAs(String email, String password) {
        LoginCredential credential = new LoginCredential();
        credential.setUsername(email);
        credential.setPassword(password);
        LoginRequest request = new LoginRequest(((GPSTrackerApplication) RuntimeEnvironment.getApplication())
                .getApplicationComponent().networkService());
        request.setLoginCredential(credential);
        // blockingFirst waits for the first user the request emits, so a failed login throws here
        // rather than later.
        User user = request.execute().blockingFirst();
        SettingsStore.saveUser(user);
        AppStates appStates = new AppStates();
        // Marking the login screen as already shown is what makes LoginActivity forward straight
        // to the dashboard.
        appStates.setLoginDisplayed(true);
        SettingsStore.saveAppStates(appStates);
        return user;
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("tracker.api.url");
        server.shutdown();
    }

    /** Runs the main looper until the condition holds, as answers arrive from the server. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1500 rounds of 10 ms, about 15 s of real time. Sleeping lets the server's replies
        // arrive on other threads, and idling then runs the main-thread work those replies posted.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition that turns true on the last idle still
        // passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met");
        }
    }

    /** The first TextView under root showing exactly this text, or null. */
    protected static TextView find(View root, String text) {
        // Unlike findShown, this needs an exact text match and does not care whether the view is
        // shown.
        return views(root, TextView.class).stream().filter(view -> text.equals(view.getText().toString())).findFirst().orElse(null);
    }

    /** The texts of the views under root with these ids, joined by "|". */
    protected static String text(View root, int... ids) {
        StringBuilder all = new StringBuilder();
        for (int id : ids) {
            // A separator is added only once something is already in the buffer, so ids a and b
            // give "A|B". Each id must name a TextView, or the cast fails.
            all.append(all.length() == 0 ? "" : "|").append(((TextView) root.findViewById(id)).getText());
        }
        return all.toString();
    }

    /** The views of the type under root, root included. */
    protected static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root is added before its children, so the list follows a depth-first pre-order that
        // matches layout order.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        // For a view that is not a ViewGroup the loop does not run, which ends the recursion.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** Sets the two dates (months from 0) of the custom range's date dialog and confirms them; the time dialog follows. */
    protected static void pickDates(Activity screen, int year, int month, int day, int yearEnd, int monthEnd, int dayEnd) {
        AlertDialog dates = (AlertDialog) ((android.app.DialogFragment) screen.getFragmentManager().findFragmentByTag("Datepickerdialog")).getDialog();
        // The date dialog holds two pickers, the start date first and then the end date.
        List<DatePicker> pickers = views(dates.getWindow().getDecorView(), DatePicker.class);
        pickers.get(0).updateDate(year, month, day);
        pickers.get(1).updateDate(yearEnd, monthEnd, dayEnd);
        dates.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the time dialog that the confirm button opens be shown before callers look
        // it up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A copy of a stored collection, read while the server is not changing it. */
    protected JsonArray stored(String collection) {
        // Holds the store's monitor while copying, so it waits for any code that changes the store
        // under the same lock. deepCopy gives the caller a tree it can read or change without
        // touching the server's data.
        synchronized (server.store()) {
            return server.store().getAsJsonArray(collection).deepCopy();
        }
    }
}
