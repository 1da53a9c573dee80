/*
 * Loads the device states of the given user and hands them to DashboardView. setDashboardOnly and
 * loadDevicesState only store values in UserDevicesRequest, and fetch reads them from there. The
 * flag stays set across loads until it is changed.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.UserDevicesState;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.UserDevicesRequest;
import com.cylelin.android.gpstracker.ui.view.DashboardView;

/**
 * The device states of one user: the chart counts and, unless only the chart is asked for, the
 * devices with their last positions.
 */
public class DashboardPresenter extends BasePresenter<DashboardView> {

    private UserDevicesRequest service;

    public DashboardPresenter(UserDevicesRequest service) {
        this.service = service;
    }

    public void setDashboardOnly(boolean dashboardOnly) {
        service.setPieChartOnly(dashboardOnly);
    }

    public void loadDevicesState(User user) {
        // Stored before fetch builds the call, which reads the user from the request.
        service.setUser(user);
        send(service.fetch(), new ViewErrorSubscriber<UserDevicesState>(view) {
            @Override
            protected void onSuccess(UserDevicesState state) {
                view.showDevicesState(state);
                // The chart counts are always shown; showDeviceList runs only when the answer
                // carries a device list.
                if (state.getDeviceCumPositionList() != null) {
                    view.showDeviceList(state.getDeviceCumPositionList());
                }
            }
        });
    }
}
