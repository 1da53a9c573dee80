/*
 * Walks the login screen from a refused password to a successful login, then checks that a saved
 * session skips the form. The same LoginActivity instance is kept across a pause-to-resume cycle,
 * so the password is retyped into the view that existed before the restart. After login, the
 * stored user, the recorded server requests and the next started activity are all checked.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.cylelin.android.gpstracker.utils.SettingsStore;
import com.millitrack.rgms.gpstracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest extends ServerTestCase {

    @Test
    public void userLogsInAndReachesTheDashboard() throws Exception {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        ((EditText) login.findViewById(R.id.txtUserName)).setText("admin@example.com");
        // A wrong password is refused, and the user is told.
        ((EditText) login.findViewById(R.id.txtPassword)).setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();
        // The refusal arrives asynchronously in the latest dialog, so the test waits for its text
        // instead of asserting at once.
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "You don't have permission to access this resource") != null);
        // The user leaves the screen and comes back to it before logging in.
        screen.pause().stop().restart().resume();
        ((EditText) login.findViewById(R.id.txtPassword)).setText("admin123");
        login.findViewById(R.id.btnLogin).performClick();

        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(DashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(SettingsStore.getUser().getToken());
        assertEquals("Admin", SettingsStore.getUser().getName());
        // The second recorded request must be the session call; the regex removes everything up to
        // "/api/" and any query, so ".../api/session?x=1" becomes "session".
        assertEquals("session", server.requests().get(1).getPath().replaceAll(".*/api/|\\?.*", ""));

        // The next start goes straight to the dashboard.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With a token already stored, a freshly built LoginActivity launches the dashboard by
        // itself, without any input.
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
    }
}
