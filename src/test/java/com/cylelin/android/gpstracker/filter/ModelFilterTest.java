package com.cylelin.android.gpstracker.filter;

import static org.junit.Assert.assertEquals;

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

    @SuppressWarnings("unchecked")
    private static <T> List<T> kept(ModelFilter<?> filter, String text) {
        return (List<T>) filter.performFiltering(text).values;
    }

    @Test
    public void devicesMatchAnyOfTheirFieldsIgnoringCase() {
        List<Device> devices = list("[{\"id\":1,\"name\":\"Truck\",\"contact\":\"Ravi\"},"
                + "{\"id\":2,\"name\":\"Van\",\"uniqueId\":\"8600RAV\"},{\"id\":3,\"name\":\"Bus\"}]",
                new TypeToken<List<Device>>() {});
        ModelFilter<Device> filter = new ModelFilter<>(devices, results -> { }, false, 0.5f, Device.class);
        assertEquals(2, kept(filter, "rav").size());
        assertEquals(3, kept(filter, "").size());
        assertEquals(0, kept(filter, "car").size());

        List<DeviceCumPosition> positions = list("[{\"device\":{\"id\":1,\"name\":\"Truck\"},\"position\":{\"address\":\"Sector 18, Noida\"}},"
                + "{\"device\":{\"id\":2,\"name\":\"Van\"}}]", new TypeToken<List<DeviceCumPosition>>() {});
        ModelFilter<DeviceCumPosition> byAddress = new ModelFilter<>(positions, results -> { }, false, 0.5f, DeviceCumPosition.class);
        assertEquals(1, kept(byAddress, "noida").size());
    }

    @Test
    public void usersMatchLimitsAsTextAndFuzzyNames() {
        List<User> users = list("[{\"id\":1,\"name\":\"Admin\",\"userLimit\":15},{\"id\":2,\"name\":\"Manager\",\"deviceLimit\":3}]",
                new TypeToken<List<User>>() {});
        assertEquals(1, kept(new ModelFilter<>(users, results -> { }, false, 0.5f, User.class), "5").size());
        assertEquals(0, kept(new ModelFilter<>(users, results -> { }, false, 0.5f, User.class), "mngr").size());
        assertEquals(1, kept(new ModelFilter<>(users, results -> { }, true, 0.5f, User.class), "mngr").size());
    }
}
