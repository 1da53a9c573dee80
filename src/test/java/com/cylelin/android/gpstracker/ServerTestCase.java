package com.cylelin.android.gpstracker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylelin.android.gpstracker.mvp.model.LoginCredential;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.request.LoginRequest;
import com.cylelin.android.gpstracker.server.StandInServer;
import com.cylelin.android.gpstracker.utils.SettingsStore;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * A screen test against the stand-in server seeded with stubs/server/seed.json.
 */
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class ServerTestCase {

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(seed());
        System.setProperty("tracker.api.url", server.baseUrl());
    }

    /** The data the server starts with; a test may give its own. */
    protected File seed() {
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
        User user = request.execute().blockingFirst();
        SettingsStore.saveUser(user);
        AppStates appStates = new AppStates();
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
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met");
        }
    }

    /** The first TextView under root showing exactly this text, or null. */
    protected static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
