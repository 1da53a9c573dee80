/*
 * Exercises the report screen as an admin, with one device handed in through the "ex_data" extra.
 * The first test walks every report type over 29 Feb to 2 Mar 2024, waits for a text typical of
 * each type's rows, and opens an event's address. The second test makes a download fail once,
 * retries it, then checks the saved file, the content URI handed to a viewer, and the route shown
 * afterwards. The static helpers choose rows in dialog lists, find visible texts and check a
 * viewed file, and other tests may reuse them. Every test must call openReports, because
 * leaveScreen tears down the controller it stores.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.millitrack.rgms.gpstracker.R;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportJobTest extends ServerTestCase {

    /**
     * Set only by openReports; leaveScreen dereferences it after each test.
     */
    private ActivityController<ReportActivity> controller;

    private ReportActivity openReports() {
        loginAs("admin@example.com", "admin123");
        // The screen receives a JSON list with one entry for device 1, named "Truck 1 (moving)",
        // which the first test later expects to find in the rows.
        Intent intent = new Intent().putExtra("ex_data", "[{\"id\":1,\"device\":{\"id\":1,\"name\":\"Truck 1 (moving)\"}}]");
        controller = Robolectric.buildActivity(ReportActivity.class, intent).setup();
        return controller.get();
    }

    /** Leaving the screen closes the download service that the screens share. */
    @After
    public void leaveScreen() {
        controller.pause().stop().destroy();
    }

    /** Picks the type in the chooser (if one is given), then Custom, and 29 Feb to 2 Mar 2024 in the pickers. */
    private static void pickTypeAndRange(ReportActivity screen, int menu, String type) throws Exception {
        // The menu item decides the action: report type, download or time.
        shadowOf(screen).clickMenuItem(menu);
        if (type != null) {
            // A null type skips the chooser, which the Time menu item does not show.
            clickRow(screen, "StringListFragment", type);
        }
        // The range is then set by calling the screen's date and time callbacks directly with a
        // null picker. Months count from 0, so (2024, 1, 29) is 29 Feb and (2024, 2, 2) is 2 Mar;
        // the times are 00:00 and 23:59.
        clickRow(screen, "TimeIntervalDialogFragment", "Custom");
        screen.onDateSet(null, 2024, 1, 29, 2024, 2, 2);
        screen.onTimeSet(null, 0, 0, 23, 59);
    }

    @Test
    public void eachReportTypeShowsItsRowsAndAnEventShowsItsAddress() throws Exception {
        ReportActivity screen = openReports();
        // Each pair gives a label in the type chooser and a text that only that type's loaded rows
        // show.
        String[][] expected = {{"Event", "Event: "}, {"Summary Report", "38 km"}, {"Stop Report", "Address: Kashmere Gate, New Delhi"},
                {"Summary Report (In Days)", "38 km"}, {"Trip Report", "Start Address: Connaught Place, New Delhi"}};
        for (String[] type : expected) {
            pickTypeAndRange(screen, R.id.action_report_type, type[0]);
            // findShown matches by "contains", so "Event: " is found in any event row whatever
            // follows it.
            waitFor(() -> findShown(screen.recyclerView, type[1]) != null);
            assertEquals(type[0], screen.toolbar.getTitle().toString());
            if (type[0].equals("Event")) {
                // Relies on the third list child being an event row whose tap loads that event's
                // address.
                screen.recyclerView.getChildAt(2).performClick();
                waitFor(() -> findShown(screen.findViewById(android.R.id.content), "Red Fort, New Delhi") != null);
            }
        }
        assertNotNull(findShown(screen.recyclerView, "Truck 1 (moving)"));
        // Both summary types hit a summary path, but exactly one request, from the "(In Days)"
        // type, carries timeSlot=day.
        assertEquals(1, server.requests().stream().filter(r -> r.getPath().contains("summary") && r.getPath().contains("timeSlot=day")).count());
    }

    @Test
    public void reportDownloadsAsXlsxAfterARetryAndOpensInAViewer() throws Exception {
        // Storage is set before the screen exists, so the file provider picks up this folder as
        // its root.
        phoneStorage();
        ReportActivity screen = openReports();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is fed back through the screen's own callback, using the request code of the
        // last permission request the screen made.
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The server refuses the first try.
        JsonObject admin = server.store().getAsJsonArray("users").get(0).getAsJsonObject();
        // Removing the first stored user's token makes the server refuse the next report call; the
        // removed element is kept so it can be put back.
        JsonElement token = admin.remove("token");

        pickTypeAndRange(screen, R.id.action_download, "Route Report");
        // The latest dialog is taken to be the download progress dialog shown when the download
        // starts.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        View content = screen.findViewById(android.R.id.content);
        waitFor(() -> findShown(content, "Download Failed") != null);
        // The token goes back before Retry is tapped, so only the second attempt succeeds.
        admin.add("token", token);
        findShown(content, "Retry").performClick();
        waitFor(() -> findShown(content, "Downloading Complete") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the bar waits for "View"
        assertFalse(progress.isShowing());
        findShown(content, "View").performClick();

        List<RecordedRequest> requests = server.requests();
        RecordedRequest last = requests.get(requests.size() - 1);
        assertEquals(token.getAsString(), last.getHeader("x-auth-token"));
        // The retry must repeat exactly the path of the failed request just before it.
        assertEquals(requests.get(requests.size() - 2).getPath(), last.getPath());
        // Everything from "from=" on is cut away, so only the endpoint and the deviceId are
        // compared.
        assertEquals("/api/reports/route?deviceId=1&from=", last.getPath().replaceAll("from=.*", "from="));
        assertEquals("content://com.millitrack.rgms.gpstracker.provider/downloads/GPS-Tracker/route-",
                viewedFile(screen, "xlsx stand-in: reports/route").replaceAll("route-.*", "route-"));

        // "Time" then shows the chosen route on screen.
        pickTypeAndRange(screen, R.id.action_time, null);
        // The Time menu item skips the chooser and is expected to show the route rows on the
        // screen.
        waitFor(() -> findShown(screen.recyclerView, "Address: Connaught Place, New Delhi") != null);
    }

    /**
     * As on a phone, the public folders lie under the external storage that FileProvider serves;
     * one folder for every test, as FileProvider keeps the root it found first.
     */
    static void phoneStorage() {
        // Resolved to an absolute path under the build's target folder, so every test shares the
        // same root.
        Path storage = Paths.get("target", "external-storage").toAbsolutePath();
        // Both the external root and the public folders point at one directory, so the download
        // folder lies under the root the provider serves.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
    }

    /**
     * The content URI that "View" handed to the chooser; the file holds what the server sent, and
     * the provider gives its name and size for the URI.
     */
    static String viewedFile(BaseActivity screen, String sent) throws Exception {
        // The started activity is a chooser, and the actual view intent is carried in its
        // EXTRA_INTENT.
        Intent viewer = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The file name is the last segment of the URI, looked up inside the app's download
        // folder.
        File file = new File(BaseActivity.getDownloadFolder(), viewer.getData().getLastPathSegment());
        assertEquals(sent, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        try (Cursor row = screen.getContentResolver().query(viewer.getData(), null, null, null, null)) {
            row.moveToFirst();
            // Columns 0 and 1 are read as name and size. sent.length() counts chars, so this
            // equals the byte size only for ASCII content like the expected body.
            assertEquals(file.getName() + " " + sent.length(), row.getString(0) + " " + row.getLong(1));
        }
        return viewer.getData().toString();
    }

    static void clickRow(BaseActivity screen, String dialog, String text) throws Exception {
        // Waits until the dialog's fragment has been added, since the screen may show it only
        // after a server answer.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(dialog) != null);
        RecyclerView list = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(dialog)).getView().findViewById(R.id.recyclerView);
        // Measuring and laying out the list is what creates its row views.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        // The first row whose texts contain the label wins. "Summary Report" also matches "Summary
        // Report (In Days)", so it relies on the shorter label coming first.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findShown(list.getChildAt(i), text) != null) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(text + " not in " + dialog);
    }

    /** The first shown text view under the root whose text contains the given text, or null. */
    static View findShown(View view, String text) {
        // isShown is false for a view that is hidden itself or sits under a hidden parent, so
        // off-screen dialogs and hidden rows are skipped.
        return views(view, TextView.class).stream().filter(shown -> shown.isShown() && shown.getText().toString().contains(text)).findFirst().orElse(null);
    }
}
