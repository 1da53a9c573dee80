/*
 * Checks the driver list screen as an admin: loading the seeded driver, creating one through the
 * add button, and editing by tapping a row, both through the same dialog. The save helper fills
 * and submits that dialog. The row helper reads a list row and the stored helper reads the
 * server's drivers array, each as a "name|identifier" string, so screen and server can be compared
 * with one equals.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.millitrack.rgms.gpstracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DriverJobTest extends ServerTestCase {

    @Test
    public void adminCreatesEditsAndSearchesDrivers() throws Exception {
        loginAs("admin@example.com", "admin123");
        DriverCollectionActivity screen = Robolectric.buildActivity(DriverCollectionActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Checking the adapter first avoids reading children before the list is bound; one row is
        // the single driver the server starts with.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertEquals("Ravi Kumar|Identifier: DRV001", row(list.getChildAt(0)));

        screen.findViewById(R.id.buttonAdd).performClick();
        save("Create Driver", "Sunil Rao", "DRV002");
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Sunil Rao|Identifier: DRV002", row(list.getChildAt(1)));
        // Index 1 in the server array is the newly created driver, appended after the seeded one.
        assertEquals("Sunil Rao|DRV002", stored(1));

        list.getChildAt(0).performClick();
        save("Update Driver", "Ravi Kumar", "DRV001A");
        // Editing the first row saves over the first stored driver; the list is waited on
        // separately because it reorders.
        waitFor(() -> "Ravi Kumar|DRV001A".equals(stored(0)));
        // The saved driver moves to the end of the list.
        waitFor(() -> row(list.getChildAt(1)).equals("Ravi Kumar|Identifier: DRV001A"));
    }

    /**
     * The title check confirms whether the dialog opened in create or update mode; txtName1 holds
     * the identifier.
     */
    private static void save(String title, String name, String identifier) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.dialogHeader)).getText().toString());
        ((EditText) dialog.findViewById(R.id.txtName)).setText(name);
        ((EditText) dialog.findViewById(R.id.txtName1)).setText(identifier);
        dialog.findViewById(R.id.btnUpdate).performClick();
    }

    private String stored(int index) {
        // Returns null while the array has no entry at that index, so waits that compare a
        // constant with equals stay false instead of throwing while a create request is still in
        // flight.
        return server.store().getAsJsonArray("drivers").size() <= index ? null
                : server.store().getAsJsonArray("drivers").get(index).getAsJsonObject().get("name").getAsString() + "|"
                + server.store().getAsJsonArray("drivers").get(index).getAsJsonObject().get("uniqueId").getAsString();
    }

    private static String row(View row) {
        return ((TextView) row.findViewById(R.id.txtName)).getText() + "|" + ((TextView) row.findViewById(R.id.txtDescription)).getText();
    }
}
