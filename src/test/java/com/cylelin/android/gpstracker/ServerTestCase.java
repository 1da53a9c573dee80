package com.cylelin.android.gpstracker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cylelin.android.gpstracker.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * A screen test against the stand-in server seeded with stubs/server/seed.json.
 */
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class ServerTestCase {

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(new File("stubs/server/seed.json"));
        System.setProperty("tracker.api.url", server.baseUrl());
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("tracker.api.url");
        server.shutdown();
    }

    /** Runs the main looper until the condition holds, as answers arrive from the server. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met");
        }
    }
}
