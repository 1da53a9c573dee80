/*
 * Checks the users-and-devices report from the user edit screen. With storage prepared and write
 * permission granted, the menu item downloads the report, a bar announces completion, and the
 * bar's "View" action opens the saved file.
 */
package com.cylelin.android.gpstracker;

import static com.cylelin.android.gpstracker.ReportJobTest.findShown;
import static com.cylelin.android.gpstracker.ReportJobTest.viewedFile;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.millitrack.rgms.gpstracker.R;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserReportJobTest extends ServerTestCase {

    @Test
    public void usersAndDevicesReportDownloadsAndOpensInAViewer() throws Exception {
        ReportJobTest.phoneStorage();
        loginAs("admin@example.com", "admin123");
        JsonObject edited = server.store().getAsJsonArray("users").get(2).getAsJsonObject();
        ActivityController<UserActivity> controller = Robolectric.buildActivity(UserActivity.class, new Intent().putExtra("data", edited.toString())).setup();
        UserActivity screen = controller.get();
        // Robolectric shows no permission prompt, so the permission is granted on the application,
        // and the screen's own callback is called with the request code it last asked with.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(screen).clickMenuItem(R.id.action_generate_user_device_report);
        View content = screen.findViewById(android.R.id.content);
        waitFor(() -> findShown(content, "Downloading Complete") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the bar waits for "View"
        findShown(content, "View").performClick();

        List<RecordedRequest> requests = server.requests();
        RecordedRequest last = requests.get(requests.size() - 1);
        // The report is the last request, and it asks for store index 2, user id 3.
        assertEquals("/api/reports/usersAndDevicesBasic?userId=3", last.getPath());
        // The file name's tail after "Basic-" varies, so it is cut off before the uri that the
        // viewer was opened with is compared.
        assertEquals("content://com.millitrack.rgms.gpstracker.provider/downloads/GPS-Tracker/usersAndDevicesBasic-",
                viewedFile(screen, "xlsx stand-in: reports/usersAndDevicesBasic").replaceAll("Basic-.*", "Basic-"));
        controller.pause().stop().destroy();
    }
}
