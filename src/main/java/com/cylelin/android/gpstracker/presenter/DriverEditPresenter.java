/*
 * Sends the driver that setDriver stored in DriverRequest, as either a create or an update, and
 * hands the driver from the answer to DriverEditView. This presenter keeps no driver of its own,
 * so setDriver must come before either call.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.DriverRequest;
import com.cylelin.android.gpstracker.ui.view.DriverEditView;

/**
 * Creates or updates the driver that was set.
 */
public class DriverEditPresenter extends BasePresenter<DriverEditView> {

    private DriverRequest dataService;

    public DriverEditPresenter(DriverRequest dataService) {
        this.dataService = dataService;
    }

    public void setDriver(Driver driver) {
        // Only the request keeps the driver; the create and update calls both read it from there.
        dataService.setDriver(driver);
    }

    /**
     * Answered through onDriverAdded.
     */
    public void create() {
        send(dataService.create(), new ViewErrorSubscriber<Driver>(view) {
            @Override
            protected void onSuccess(Driver driver) {
                // Passes the driver from the answer, not the one given to setDriver.
                view.onDriverAdded(driver);
            }
        });
    }

    /**
     * Answered through onDriverUpdated.
     */
    public void update() {
        // Sends the same stored driver as create; only the request call and the view callback
        // differ.
        send(dataService.update(), new ViewErrorSubscriber<Driver>(view) {
            @Override
            protected void onSuccess(Driver driver) {
                view.onDriverUpdated(driver);
            }
        });
    }
}
