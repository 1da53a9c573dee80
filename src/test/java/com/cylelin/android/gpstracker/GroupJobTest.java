/*
 * Drives the group tree screen and the single-group screen as an admin. The first test builds the
 * tree through dialogs opened from the options menu and from row icons, attaches a driver, visits
 * each picker through a row's popup menu, and then deletes a group. The second test renames a
 * group. Rows are found by their text with find on the activity's container, and row icons are
 * siblings of that text view under its parent. The groups helper renders the server's groups array
 * as name/groupId pairs, so any tree change can be checked in one string.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.millitrack.rgms.gpstracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GroupJobTest extends ServerTestCase {

    @Test
    public void adminBuildsTheGroupTreeAndAttachesADriver() throws Exception {
        loginAs("admin@example.com", "admin123");
        ActivityController<GroupCollectionActivity> controller = Robolectric.buildActivity(GroupCollectionActivity.class).setup();
        GroupCollectionActivity screen = controller.get();
        // The user leaves the screen and comes back to it.
        controller.pause().stop().restart().resume();
        // Waiting for the seeded group also means the first server answer is handled before any
        // menu is used.
        waitFor(() -> find(screen.container, "Delhi fleet") != null);

        shadowOf(screen).clickMenuItem(R.id.action_add);
        submit("Create Group", "Mumbai fleet");
        waitFor(() -> find(screen.container, "Mumbai fleet") != null);
        // The add icon on a row opens the sub-group dialog, so the expected list below shows Depot
        // crew with groupId 1 while the top-level groups keep 0.
        rowIcon(screen, "Delhi fleet", R.id.add).performClick();
        submit("Create Sub Group", "Depot crew");
        waitFor(() -> find(screen.container, "Depot crew") != null);
        rowIcon(screen, "Mumbai fleet", R.id.edit).performClick();
        submit("Update Group", "Mumbai west");
        waitFor(() -> find(screen.container, "Mumbai west") != null);
        // The renamed group keeps its position in the array, and the new sub-group is appended
        // last.
        assertEquals("[Delhi fleet/0, Mumbai west/0, Depot crew/1]", groups());

        rowIcon(screen, "Delhi fleet", R.id.attribute_menu).performClick();
        pickMenu("Drivers");
        // The driver picker loads into modelFragment after the menu choice, so both the fragment
        // and its view may still be null when the wait begins.
        waitFor(() -> screen.modelFragment != null && screen.modelFragment.getView() != null
                && find(screen.modelFragment.getView(), "Ravi Kumar") != null);
        ((View) find(screen.modelFragment.getView(), "Ravi Kumar").getParent()).findViewById(R.id.circleCheckBox).performClick();
        waitFor(() -> {
            // The permissions array is read while holding the store's monitor, so the read does
            // not interleave with other code that synchronizes on the same store object.
            synchronized (server.store()) {
                return server.store().getAsJsonArray("permissions").toString().contains("{\"groupId\":1,\"driverId\":1}");
            }
        });

        // The command picker lists the commands linked to the admin (it never asks for all).
        server.store().getAsJsonArray("permissions").add(new JsonParser().parse("{\"userId\":1,\"commandId\":1}"));
        // Each pair is a menu label and a text its picker must show; the geofence entry has a
        // newline between name and description.
        String[][] pickers = {{"Computed Attributes", "fuel (Fuel level)"}, {"Geofences", "Depot\n (Main depot)"},
                {"Notifications", "Geofence Enter"}, {"Commands", "Engine stop"}};
        // The popup closes after each pick, so the row's menu is opened again on every pass.
        for (String[] picker : pickers) {
            rowIcon(screen, "Delhi fleet", R.id.attribute_menu).performClick();
            pickMenu(picker[0]);
            waitFor(() -> screen.modelFragment.getView() != null && find(screen.modelFragment.getView(), picker[1]) != null);
        }
        rowIcon(screen, "Mumbai west", R.id.attribute_menu).performClick();
        pickMenu("Delete");
        // Delete! is the confirm button of the latest dialog, found by its text.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete!").performClick();
        waitFor(() -> find(screen.container, "Mumbai west") == null);
        // Deleting Mumbai west leaves the other two groups and their groupId values unchanged.
        assertEquals("[Delhi fleet/0, Depot crew/1]", groups());
    }

    @Test
    public void adminRenamesAGroupOnTheGroupScreen() throws Exception {
        loginAs("admin@example.com", "admin123");
        JsonArray groups = server.store().getAsJsonArray("groups");
        // The screen gets the group from the data extra and the full list from ex_data, both as
        // JSON strings.
        Intent intent = new Intent().putExtra("data", groups.get(0).toString()).putExtra("ex_data", groups.toString());
        ActivityController<GroupActivity> controller = Robolectric.buildActivity(GroupActivity.class, intent).setup();
        // The user leaves the screen and comes back to it.
        controller.pause().stop().restart().resume();
        GroupActivity screen = controller.get();
        EditText name = screen.findViewById(R.id.txtGroupName);
        assertEquals("Delhi fleet", name.getText().toString());
        // The parent spinner lists the groups passed in ex_data, and only Delhi fleet is seeded.
        assertEquals("[Delhi fleet]", ((MaterialSpinner) screen.findViewById(R.id.spinnerGroup)).getItems().toString());
        name.setText("Delhi north");
        screen.findViewById(R.id.btnUpdate).performClick();
        // Success is reported in a dialog, so the wait first needs a dialog before searching its
        // views for the message.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Group updated successfully!") != null);
        assertEquals("[Delhi north/0]", groups());
    }

    /**
     * Order follows the server array; for example, two groups give "[Delhi fleet/0, Depot
     * crew/1]".
     */
    private String groups() {
        StringBuilder names = new StringBuilder();
        for (JsonElement g : server.store().getAsJsonArray("groups")) {
            names.append(names.length() == 0 ? "" : ", ").append(g.getAsJsonObject().get("name").getAsString())
                    .append('/').append(g.getAsJsonObject().get("groupId").getAsLong());
        }
        return "[" + names + "]";
    }

    private static void submit(String title, String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.dialogHeader)).getText().toString());
        ((EditText) dialog.findViewById(R.id.txtName)).setText(name);
        dialog.findViewById(R.id.btnUpdate).performClick();
    }

    /**
     * Reads the latest popup window shown in the app, takes its content as a ListView, and clicks
     * the first row whose text equals item; throws AssertionError naming the item if none matches.
     */
    private static void pickMenu(String item) {
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((TextView) list.getAdapter().getView(i, null, list)).getText().toString().equals(item)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no menu item " + item);
    }

    /**
     * Returns the view with the given icon id under the same parent as the text view showing name.
     */
    private static View rowIcon(GroupCollectionActivity screen, String name, int icon) {
        return ((View) find(screen.container, name).getParent()).findViewById(icon);
    }
}
