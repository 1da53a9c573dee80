/*
 * Checks two push flows against the test server. The dashboard's "Push Notifications" prompt must
 * send enable=true from its confirm button and enable=false from its cancel button. A refreshed
 * messaging token must be stored and sent for the logged-in user, and a received message must show
 * a notification that opens the app. asked() normalises each recorded path before comparing it, so
 * the tests can use bare API paths.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cylelin.android.gpstracker.fcm.AppFcmReceiverData;
import com.cylelin.android.gpstracker.fcm.RefreshTokenReceiver;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PushJobTest extends ServerTestCase {

    private boolean asked(String path) {
        return server.requests().stream().anyMatch(r -> r.getPath().replaceAll(".*/api/|[?&]dc=\\d+", "").equals(path));
    }

    @Test
    public void pushNotificationsAreSwitchedOnAndOffFromTheDashboard() throws Exception {
        loginAs("admin@example.com", "admin123");
        int[] buttons = {cn.pedant.SweetAlert.R.id.confirm_button, cn.pedant.SweetAlert.R.id.cancel_button};
        String[] labels = {"Enable", "Disable"};
        // Each pass builds a fresh dashboard. Pass 0 clicks the confirm button labelled Enable and
        // expects enable=true; pass 1 clicks the cancel button labelled Disable and expects
        // enable=false.
        for (int i = 0; i < 2; i++) {
            Robolectric.buildActivity(DashboardActivity.class).setup();
            // Dialogs from earlier passes stay in the shown list, so reduce keeps the last
            // matching one, which belongs to this pass's dashboard. get() throws if no such dialog
            // was shown.
            Dialog push = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(cn.pedant.SweetAlert.R.id.title_text) != null
                    && "Push Notifications".equals(((TextView) d.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString()))
                    .reduce((first, last) -> last).get();
            TextView button = push.findViewById(buttons[i]);
            assertEquals(labels[i], button.getText().toString());
            button.performClick();
            String path = "android/fcmNotification?enable=" + (i == 0);
            waitFor(() -> asked(path));
        }
    }

    @Test
    public void refreshedTokenIsSentAndAMessageShowsANotificationThatOpensTheApp() throws Exception {
        // The returned user's id builds the expected token path below.
        long id = loginAs("user@example.com", "user1234").getId();
        // Calls the token callback directly on a service Robolectric has created and attached.
        Robolectric.setupService(RefreshTokenReceiver.class).onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        // The token appearing in the stored "app_state" preference marks that the refresh was
        // handled, and only then is the request list checked.
        waitFor(() -> Prefs.getString("app_state", "").contains(token));
        assertTrue(asked("users/" + id + "/fcmToken?fcmToken=" + token));

        Robolectric.setupService(AppFcmReceiverData.class).onMessageReceived(new RemoteMessage("server",
                Collections.singletonMap("picture", ""), new RemoteMessage.Notification("Truck 1", "Overspeed", null)));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first notification posted, so this test expects the message to be the only
        // one.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Truck 1", shadowOf(shown).getContentTitle().toString());
        assertEquals("Overspeed", shadowOf(shown).getContentText().toString());
        // The pending intent's saved intent shows which activity a tap on the notification starts.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());
        // Opening it with a session kept goes on to the dashboard.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open).setup().get();
        // loginAs saved a user and app states, so the login screen starts the dashboard next
        // instead of waiting for credentials.
        assertEquals(DashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
