/*
 * Checks that a manager's dashboard menu opens the drivers, computed attributes and calendars
 * screens, and that the last two each list their single seeded entry.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.millitrack.rgms.gpstracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttributeCalendarJobTest extends ServerTestCase {

    @Test
    public void managerOpensTheListScreensFromTheDashboardMenu() throws Exception {
        loginAs("manager@example.com", "manager123");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        shadowOf(dashboard).clickMenuItem(R.id.action_drivers);
        // Read before the next menu click, because started intents queue up and
        // getNextStartedActivity returns the oldest.
        assertEquals(DriverCollectionActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Fuel level", firstRow(dashboard, R.id.action_computed_attributes, AttributeCollectionActivity.class));
        assertEquals("Weekdays", firstRow(dashboard, R.id.action_calendars, CalendarCollectionActivity.class));
    }

    /** Opens the screen through the menu item and reads its only row. */
    private static String firstRow(DashboardActivity dashboard, int item, Class<? extends Activity> screen) throws Exception {
        shadowOf(dashboard).clickMenuItem(item);
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Built from the started intent, so the screen receives the extras the dashboard gave it.
        RecyclerView list = Robolectric.buildActivity(screen, started).setup().get().findViewById(R.id.recyclerView);
        // Waits for exactly one laid-out row; with a second seeded entry the condition never
        // holds.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        // Reads the name from the first row, which the wait above showed is the only one.
        return ((TextView) list.getChildAt(0).findViewById(R.id.txtName)).getText().toString();
    }
}
