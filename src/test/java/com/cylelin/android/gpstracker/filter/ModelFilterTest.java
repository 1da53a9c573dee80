/*
 * Checks the search filter on model lists. kept runs a ModelFilter over Gson-built models and
 * returns what it publishes, and the tests count how many models match on any field, with and
 * without fuzzy matching.
 */
package com.cylelin.android.gpstracker.filter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cylelin.android.gpstracker.mvp.model.BaseModel;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModelFilterTest {

    private static <T> List<T> list(String json, TypeToken<List<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    private List<?> filtered;

    /** Runs the filter as a search dialog does, and waits for the list it publishes. */
    private <T extends BaseModel> List<?> kept(List<T> models, boolean fuzzy, Class<T> type, String text) throws InterruptedException {
        // filtered is cleared first so that the poll below can tell a new result from the previous
        // call's.
        filtered = null;
        new ModelFilter<>(models, results -> filtered = results, fuzzy, 0.5f, type).filter(text);
        // The callback runs only once the main looper is idled, so the loop sleeps and idles up to
        // 200 times, about two seconds, and returns null if nothing came.
        for (int i = 0; i < 200 && filtered == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return filtered;
    }

    @Test
    public void devicesMatchAnyOfTheirFieldsIgnoringCase() throws Exception {
        List<Device> devices = list("[{\"id\":1,\"name\":\"Truck\",\"contact\":\"Ravi\"},"
                + "{\"id\":2,\"name\":\"Van\",\"uniqueId\":\"8600RAV\"},{\"id\":3,\"name\":\"Bus\"}]",
                new TypeToken<List<Device>>() {});
        // "rav" matches the first device's contact and the second device's uniqueId regardless of
        // case; an empty text keeps every device.
        assertEquals(2, kept(devices, false, Device.class, "rav").size());
        assertEquals(3, kept(devices, false, Device.class, "").size());
        assertEquals(0, kept(devices, false, Device.class, "car").size());
        // A position row whose device has no name still matches on its other fields.
        List<DeviceCumPosition> rows = list("[{\"device\":{\"id\":1,\"contact\":\"Ravi\"}},{\"device\":{\"id\":2,\"name\":\"Bus\"}}]",
                new TypeToken<List<DeviceCumPosition>>() {});
        // Only the first row matches, on its contact, even though its device has no name.
        assertEquals(1, kept(rows, false, DeviceCumPosition.class, "rav").size());
    }

    @Test
    public void usersMatchLimitsAsTextAndFuzzyNames() throws Exception {
        List<User> users = list("[{\"id\":1,\"name\":\"Admin\",\"userLimit\":15},{\"id\":2,\"name\":\"Manager\",\"deviceLimit\":3}]",
                new TypeToken<List<User>>() {});
        // Limits are matched as text: "5" is inside 15, while the deviceLimit 3 does not match.
        assertEquals(1, kept(users, false, User.class, "5").size());
        assertEquals(0, kept(users, false, User.class, "mngr").size());
        // "mngr" is not a substring of "Manager", so only the fuzzy run keeps it.
        assertEquals(1, kept(users, true, User.class, "mngr").size());
    }
}
