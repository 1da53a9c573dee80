/*
 * Turns the answers of the driver list request into DriverCollectionView calls. OwnerListPresenter
 * stores the owner and the flags in the request, and its load picks onAll or onLinked. loadDrivers
 * sends the same request but always answers through onDriversLoaded, so the all flag shapes what
 * comes back without choosing the callback.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.DriverListRequest;
import com.cylelin.android.gpstracker.view.DriverCollectionView;

import java.util.List;

/**
 * Driver lists: every driver through attachDrivers, those linked to the owner through
 * onDriversAvailable.
 */
public class DriverPresenter extends OwnerListPresenter<DriverCollectionView, Driver> {

    public DriverPresenter(DriverListRequest dataService) {
        super(dataService);
    }

    @Override
    protected void onAll(List<Driver> drivers) {
        view.attachDrivers(drivers);
    }

    @Override
    protected void onLinked(List<Driver> drivers) {
        view.onDriversAvailable(drivers);
    }

    /**
     * The plain list, answered through onDriversLoaded.
     */
    public void loadDrivers() {
        // Replaces any earlier call as the one that cancel reaches.
        fetch(new ViewErrorSubscriber<List<Driver>>(view) {
            @Override
            protected void onSuccess(List<Driver> drivers) {
                view.onDriversLoaded(drivers);
            }
        });
    }
}
