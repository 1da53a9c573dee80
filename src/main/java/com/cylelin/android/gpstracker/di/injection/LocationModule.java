/*
 * Wires up location: the application goes into a new RxLocation, and an RxLocation goes into a new
 * LocationPresenter.
 */
package com.cylelin.android.gpstracker.di.injection;

import com.cylelin.android.gpstracker.GPSTrackerApplication;
import com.cylelin.android.gpstracker.ui.presenter.LocationPresenter;
import com.patloew.rxlocation.RxLocation;

/**
 * The phone's location source and the presenter built on it. Each call builds a new instance.
 */
public class LocationModule {

    /**
     * Receives the application rather than an activity, so the location source is built on the
     * application object.
     */
    public RxLocation provideRxLocation(GPSTrackerApplication application) {
        return new RxLocation(application);
    }

    public LocationPresenter provideLocationPresenter(RxLocation rxLocation) {
        return new LocationPresenter(rxLocation);
    }
}
