/*
 * Reacts to a tap on a slice of the device-state chart by collecting the device ids of that state.
 * It hands them to the dashboard through DashboardActivity's static fields and then opens the
 * matching state list. The state snapshot is fixed at construction, so every tap reads the data
 * given then.
 */
package com.cylelin.android.gpstracker;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;
import com.cylelin.android.gpstracker.mvp.model.UserDevicesState;
import com.cylelin.android.gpstracker.utils.EmptyChecks;

import java.util.ArrayList;
import java.util.List;

class DeviceStateChartSelectionListener implements
        OnChartValueSelectedListener {

    final DashboardActivity dashboard;
    final UserDevicesState state;

    DeviceStateChartSelectionListener(DashboardActivity dashboard, UserDevicesState stateData) {
        this.dashboard = dashboard;
        this.state = stateData;
    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public void onValueSelected(Entry event, Highlight highlight) {
        final List<Long> deviceIds;
        final String deviceState;

        // The entry's data carries a state code from 1 to 6, which picks a label and that state's
        // device ids. Any other code returns before anything is written or opened.
        switch ((Integer) event.getData()) {
            case 1:
                deviceState = "Idle";
                deviceIds = this.state.getIdle().getDeviceIds();
                break;
            case 2:
                deviceState = "No Data";
                deviceIds = this.state.getNoData().getDeviceIds();
                break;
            case 3:
                deviceState = "Running";
                deviceIds = this.state.getRunning().getDeviceIds();
                break;
            case 4:
                deviceState = "Stopped";
                deviceIds = this.state.getStopped().getDeviceIds();
                break;
            case 5:
                deviceState = "Inactive";
                deviceIds = this.state.getInactive().getDeviceIds();
                break;
            case 6:
                deviceState = "Expired";
                deviceIds = this.state.getExpired().getDeviceIds();
                break;
            default:
                return;
        }

        // When positions exist, the ids are turned into positions and stored in
        // deviceCumPositions; otherwise the bare ids go to deviceIds. Only one of the two static
        // fields is written per tap, so the other keeps whatever it held before.
        if (!EmptyChecks.isEmpty(this.state.getDeviceCumPositionList())) {
            final List<DeviceCumPosition> selectedPositions = new ArrayList<>();

            // Output follows the order of deviceIds. Each id takes the first position whose device
            // id equals it, and ids with no position are dropped. For example, ids [7, 9] against
            // positions for devices 9 and 3 give a single entry, for 9.
            for (final Long id : deviceIds) {
                for (final DeviceCumPosition position : this.state.getDeviceCumPositionList()) {
                    if (id.equals(position.getDevice().getId())) {
                        selectedPositions.add(position);
                        break;
                    }
                }
            }

            DashboardActivity.deviceCumPositions = new ArrayList<>(selectedPositions);
        } else {
            DashboardActivity.deviceIds = new ArrayList<>(deviceIds);
        }

        // Called only after the static fields have been written.
        this.dashboard.openStateCollection(deviceState);
    }
}
