/*
 * Holds the one GPSTrackerApplication passed to the constructor and hands it out either as an
 * Application or as a GPSTrackerApplication.
 */
package com.cylelin.android.gpstracker.di.module;

import android.app.Application;

import com.cylelin.android.gpstracker.GPSTrackerApplication;

public class ApplicationModule {

    private final GPSTrackerApplication application;

    public ApplicationModule(GPSTrackerApplication application) {
        this.application = application;
    }

    /**
     * Both methods return the same field, so the two types always refer to one instance.
     */
    Application provideApplication() {
        return application;
    }

    GPSTrackerApplication provideGPSTrackerApplication() {
        return application;
    }
}
