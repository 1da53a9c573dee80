/*
 * Drives the points-transaction screen as an admin against a server seeded from points-seed.json.
 * A custom range of more than 100 days must be refused with a toast and no request. After the
 * screen is stopped and resumed, a four-day range must load two rows whose texts, colours and
 * remarks visibility are checked. pickCustomRange works three dialogs in a fixed order: the
 * interval list, the date dialog through pickDates, then the time dialog. It idles the paused main
 * looper between steps so each dialog is shown before it is looked up.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cylelin.android.gpstracker.fragments.TimeIntervalDialogFragment;
import com.millitrack.rgms.gpstracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class PointsTransactionJobTest extends ServerTestCase {

    @Override
    protected File seed() {
        // A relative path, so it resolves against the working directory the tests run from.
        return new File("src/test/resources/points-seed.json");
    }

    @Test
    public void adminListsTheTransactionsOfACustomRange() throws Exception {
        loginAs("admin@example.com", "admin123");
        ActivityController<PointsTransactionActivity> controller = Robolectric.buildActivity(PointsTransactionActivity.class).setup();
        PointsTransactionActivity activity = controller.get();

        // More than 100 days is refused and nothing is asked of the server.
        pickCustomRange(activity, 2023, 10, 1, 2024, 2, 2);
        // With months from 0, the first range runs from 1 Nov 2023 to 2 Mar 2024, which is 30 + 31
        // + 31 + 29 + 2 = 123 days, so it crosses the 100-day limit.
        assertEquals("Can't fetch data more than 100 days", ShadowToast.getTextOfLatestToast());
        // Checks every recorded path rather than only the last one, so the refusal must happen
        // before any transactions request is sent.
        assertTrue(server.requests().stream().noneMatch(r -> r.getPath().contains("pointsTransactions")));

        // The user leaves the screen and comes back to it.
        controller.pause().stop().restart().resume();
        // The first pick used the interval dialog the screen shows on its own at setup; after the
        // restart it is reopened through the time menu item.
        shadowOf(activity).clickMenuItem(R.id.action_time);
        // Months from 0: 28 Feb to 2 Mar 2024 spans four days counting the leap day, well under
        // the limit.
        pickCustomRange(activity, 2024, 1, 28, 2024, 2, 2);
        // A non-null adapter is taken as the sign that the server's answer has been bound to the
        // list.
        waitFor(() -> activity.adapter != null);
        // Takes the last recorded request as the transactions fetch whose query is checked.
        RecordedRequest request = server.requests().get(server.requests().size() - 1);
        assertEquals("1", request.getRequestUrl().queryParameter("userId"));
        assertEquals("true", request.getRequestUrl().queryParameter("actionBy"));

        RecyclerView list = activity.recyclerView;
        // A RecyclerView creates no child rows until it is measured and laid out; 4000 px is tall
        // enough that both rows are attached.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        assertEquals(2, list.getChildCount());
        // Rows are read in adapter order, so the added transaction must come before the deducted
        // one.
        View added = list.getChildAt(0), deducted = list.getChildAt(1);
        assertEquals("+6", text(added, R.id.txtPoints));
        assertEquals(activity.getColorValue(R.color.green_dark), ((TextView) added.findViewById(R.id.txtPoints)).getCurrentTextColor());
        assertEquals("New User Points", text(added, R.id.txtTransactionPurpose));
        assertEquals("Rate : 100.0", text(added, R.id.txtRate));
        assertEquals("Old Points : 2", text(added, R.id.txtOldPoints));
        assertEquals("Remarks : Initial user points", text(added, R.id.txtRemarks));
        assertEquals("-1", text(deducted, R.id.txtPoints));
        assertEquals(activity.getColorValue(R.color.red), ((TextView) deducted.findViewById(R.id.txtPoints)).getCurrentTextColor());
        assertEquals("Point deducted for new device", text(deducted, R.id.txtTransactionPurpose));
        assertTrue(text(deducted, R.id.txtTransactionTime).contains("2024"));
        // INVISIBLE rather than GONE, so the deducted row keeps the space of its empty remarks
        // line.
        assertEquals(View.INVISIBLE, deducted.findViewById(R.id.txtRemarks).getVisibility());
    }

    /** Custom in the interval list, then the date range (months from 0) and the time picker's own times. */
    private void pickCustomRange(PointsTransactionActivity activity, int y, int m, int d, int yEnd, int mEnd, int dEnd) {
        // Lets the pending dialog fragment transaction run so the interval dialog can be found by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle();
        TimeIntervalDialogFragment filter = (TimeIntervalDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TimeIntervalDialogFragment");
        RecyclerView intervals = filter.getView().findViewById(R.id.recyclerView);
        // 8000 px high so every interval row, including the last one, gets a child view.
        intervals.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        intervals.layout(0, 0, 1000, 8000);
        // Relies on Custom being the last row of the interval list.
        intervals.getChildAt(intervals.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The date and time dialogs are platform dialog fragments under getFragmentManager, unlike
        // the support fragment used for the interval list. Confirming the time dialog keeps its
        // default times and completes the range.
        pickDates(activity, y, m, d, yEnd, mEnd, dEnd);
        ((AlertDialog) ((android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag("Timepickerdialog")).getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
