/*
 * Callbacks through which the dashboard receives the overall device state and, as a separate call,
 * the device list with last positions; loading and errors come through BaseView.
 */
package com.cylelin.android.gpstracker.ui.view;

import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;
import com.cylelin.android.gpstracker.mvp.model.UserDevicesState;
import com.cylelin.android.gpstracker.view.BaseView;

import java.util.List;

/**
 * The user's device states, the view of DashboardPresenter.
 */
public interface DashboardView extends BaseView {

    void showDevicesState(UserDevicesState state);

    /**
     * The devices with their last positions; not called when only the chart was asked for.
     */
    void showDeviceList(List<DeviceCumPosition> devices);
}
