package com.cylelin.android.gpstracker.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cylelin.android.gpstracker.GPSTrackerApplication;
import com.cylelin.android.gpstracker.ServerTestCase;
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.DriverListRequest;
import com.cylelin.android.gpstracker.request.DriverRequest;
import com.cylelin.android.gpstracker.ui.view.DriverListView;
import com.cylelin.android.gpstracker.view.PositionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What a view receives from its presenter on a load, a create, an update, an error and a 401.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverPresentersTest extends ServerTestCase {

    private final List<String> calls = new ArrayList<>();

    private class Screen implements PositionView, DriverListView {
        public void showLoading() { calls.add("loading"); }
        public void hideLoading() { calls.add("loaded"); }
        public void showError(String title, String message) { calls.add("error " + title); }
        public void onUnauthorized() { calls.add("unauthorized"); }
        public void onDriversLoaded(List<Driver> drivers) { calls.add("list " + drivers.get(0).getName()); }
        public void attachDrivers(List<Driver> drivers) { calls.add("all " + drivers.size()); }
        public void onDriversAvailable(List<Driver> drivers) { calls.add("linked " + drivers.size()); }
        public void onDriverAdded(Driver driver) { calls.add("added " + driver.getId()); }
        public void onDriverRemoved(Driver driver) { calls.add("updated " + driver.getName()); }
    }

    private static ApplicationComponent component() {
        return ((GPSTrackerApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    private static ApiService api() {
        return component().networkService();
    }

    @Test
    public void loadsCreatesAndUpdatesReachTheView() throws Exception {
        component().database().setToken(loginAs("admin@example.com", "admin123"));
        DriverPresenter list = new DriverPresenter(new DriverListRequest(api()));
        list.attachView(new Screen());
        list.loadDrivers();
        waitFor(() -> calls.contains("list Ravi Kumar"));
        assertEquals("loading", calls.get(0));

        AccountRepository editor = new AccountRepository(new DriverRequest(api()));
        editor.attachView(new Screen());
        Driver driver = new Driver();
        driver.setName("Asha");
        driver.setUniqueId("DRV002");
        editor.setDriver(driver);
        editor.create();
        waitFor(() -> calls.contains("added 2"));
        assertEquals("Asha", server.store().getAsJsonArray("drivers").get(1).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void errorsAndUnauthorizedReachTheView() throws Exception {
        DriverPresenter list = new DriverPresenter(new DriverListRequest(api()));
        list.attachView(new Screen());
        list.loadDrivers();
        waitFor(() -> calls.contains("unauthorized"));
        assertTrue(calls.containsAll(Arrays.asList("loaded", "error Error")));

        component().database().setToken(loginAs("admin@example.com", "admin123"));
        calls.clear();
        AccountRepository editor = new AccountRepository(new DriverRequest(api()));
        editor.attachView(new Screen());
        editor.setDriver(component().gson().fromJson("{\"id\":99,\"name\":\"Nobody\"}", Driver.class));
        editor.update();
        waitFor(() -> calls.contains("error Error"));
        assertEquals(Arrays.asList("loading", "loaded", "error Error"), calls);
    }
}
