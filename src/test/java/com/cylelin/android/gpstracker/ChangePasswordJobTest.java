/*
 * Drives a user through changing their own password, from the settings list to the reset screen,
 * then through two rejected attempts and a successful one that logs them out. The rejected
 * attempts are checked on the screen only: an error on the new-password field and then a toast.
 * The recorded request count also stays unchanged, so both checks must run before any request is
 * sent. The successful attempt is checked end to end: the request path, the password in the
 * server's JSON store, the login screen started next and the cleared session state.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.cylelin.android.gpstracker.utils.SettingsStore;
import com.millitrack.rgms.gpstracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordJobTest extends ServerTestCase {

    @Test
    public void userChangesOwnPasswordAndIsLoggedOut() throws Exception {
        loginAs("user@example.com", "user1234");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Runs pending main-thread work so the settings fragment's list is populated before a row
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = settings.getFragmentManager().findFragmentById(R.id.settings_fragment).getView().findViewById(android.R.id.list);
        // Position 2 is the third row, which this test expects to open the reset screen.
        rows.performItemClick(null, 2, 2);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());

        // Built from the intent the settings screen started, so whatever extras it put there reach
        // the reset screen.
        ActivityController<ResetPasswordActivity> controller = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup();
        ResetPasswordActivity activity = controller.get();
        // The user leaves the screen and comes back to it.
        controller.pause().stop().restart().resume();
        // The fields are looked up after the pause/restart cycle, so the rest of the test
        // exercises the screen as it is after coming back.
        EditText current = activity.findViewById(R.id.txtPassword);
        EditText fresh = activity.findViewById(R.id.txtNewPassword);
        EditText confirm = activity.findViewById(R.id.txtConfirmPassword);
        current.setText("user1234");
        // A four-character password is refused by field validation, which sets an error on the
        // field itself rather than showing a toast.
        fresh.setText("abcd");
        confirm.setText("abcd");
        activity.findViewById(R.id.btnUpdate).performClick();
        assertNotNull(fresh.getError());
        fresh.setText("secret99");
        confirm.setText("secret98");
        activity.findViewById(R.id.btnUpdate).performClick();
        assertEquals("Password don't match!", ShadowToast.getTextOfLatestToast());
        // Still a single recorded request, so neither rejected attempt reached the server.
        assertEquals(1, server.requests().size());

        confirm.setText("secret99");
        activity.findViewById(R.id.btnUpdate).performClick();
        // The next screen starts only once the server has answered, so this waits for it instead
        // of asserting right away.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Request index 1 is the first one after the request already recorded; the path carries
        // the user's id, 3.
        assertEquals("/api/users/3/resetOwnPassword", server.requests().get(1).getRequestUrl().encodedPath());
        // Index 2 of the stored users array is the user with id 3, whose stored password must now
        // be the new one.
        assertEquals("secret99", server.store().getAsJsonArray("users").get(2).getAsJsonObject().get("password").getAsString());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Logging out clears the saved token and resets the flag that records the login screen as
        // shown.
        assertNull(SettingsStore.getUser().getToken());
        assertFalse(SettingsStore.getAppStates().isLoginDisplayed());
    }
}
