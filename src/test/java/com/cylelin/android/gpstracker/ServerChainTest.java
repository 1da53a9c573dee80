package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;
import com.cylelin.android.gpstracker.mvp.model.Event;
import com.cylelin.android.gpstracker.mvp.model.LoginCredential;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.request.DeviceListRequest;
import com.cylelin.android.gpstracker.request.DeviceRequest;
import com.cylelin.android.gpstracker.request.LoginRequest;
import com.cylelin.android.gpstracker.request.ReportRequest;
import com.cylelin.android.gpstracker.server.StandInServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import retrofit2.HttpException;

/**
 * The application's own chain (component, ApiService, request classes) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerChainTest {

    private StandInServer server;
    private ApplicationComponent component;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/seed.json"));
        System.setProperty("tracker.api.url", server.baseUrl());
        component = ((GPSTrackerApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("tracker.api.url");
        server.shutdown();
    }

    private User login(String email, String password) {
        LoginCredential credential = new LoginCredential();
        credential.setUsername(email);
        credential.setPassword(password);
        LoginRequest request = new LoginRequest(component.networkService());
        request.setLoginCredential(credential);
        return request.execute().blockingFirst();
    }

    @Test
    public void wrongPasswordReachesTheCallerAsUnauthorized() {
        try {
            login("admin@example.com", "wrong");
            throw new AssertionError("login passed");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }

    @Test
    public void loggedInUserReadsWritesAndReportsWithItsToken() {
        User user = login("admin@example.com", "admin123");
        assertTrue(user.isAdministrator());
        component.database().setToken(user);

        DeviceListRequest devices = new DeviceListRequest(component.networkService());
        devices.setDeviceIds(Arrays.asList(1L));
        DeviceCumPosition truck = devices.fetchPositions().blockingFirst().get(0);
        assertEquals("Truck 1 (moving)", truck.getDevice().getName());
        assertEquals(new org.joda.time.DateTime("2030-12-31T23:59:59.000Z").getMillis(),
                truck.getDevice().getExpirationTime().getMillis());
        assertEquals(28.5355, truck.getPosition().getLatitude(), 1e-9);
        assertTrue(truck.getPosition().getAttributes().get("totalDistance") instanceof Number);
        assertEquals(user.getToken(), server.requests().get(1).getHeader("x-auth-token"));

        DeviceRequest deviceRequest = new DeviceRequest(component.networkService());
        deviceRequest.setDevice(component.gson().fromJson("{\"name\":\"Van\",\"attributes\":{\"parkingMode\":true}}", Device.class));
        Device created = deviceRequest.fetchPermissions().blockingFirst();
        assertTrue(created.getBoolean("parkingMode"));
        deviceRequest.setDevice(component.gson().fromJson("{\"id\":" + created.getId() + ",\"name\":\"Van 2\"}", Device.class));
        assertEquals("Van 2", deviceRequest.update().blockingFirst().getName());
        assertEquals("Van 2", stored(created.getId()).get("name").getAsString());
        deviceRequest.delete().blockingFirst();
        assertNull(stored(created.getId()));

        ReportRequest report = new ReportRequest(component.networkService());
        report.setDeviceIds(Arrays.asList(1L));
        report.setFrom("2024-03-01T08:10:00.000+0000");
        report.setTo("2024-03-01T23:59:59.000+0000");
        List<Event> events = report.fetchEvents().blockingFirst();
        assertNotNull(events.get(0).getServerTime());
        for (Event event : events) {
            assertEquals(1, event.getDeviceId());
            assertTrue(event.getServerTime().isAfter(new org.joda.time.DateTime("2024-03-01T08:10:00Z")));
        }
    }

    private JsonObject stored(long id) {
        for (com.google.gson.JsonElement element : server.store().getAsJsonArray("devices")) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
