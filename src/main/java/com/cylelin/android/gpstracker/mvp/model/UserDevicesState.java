/*
 * Holds a breakdown of devices by state: seven StateGroup buckets, the user, a flag and,
 * optionally, the full device list. All fields are read through getters only, and nothing in the
 * class sets them.
 */
package com.cylelin.android.gpstracker.mvp.model;

import java.util.List;

/**
 * The user's devices counted by state, with the user and, unless only the chart was asked for,
 * every device with its position.
 */
public class UserDevicesState {

    private User user;
    private boolean managerDisabled;
    /**
     * totalDevices is a bucket of its own, read as given; nothing here adds the other buckets up
     * into it.
     */
    private StateGroup totalDevices;
    private StateGroup idle;
    private StateGroup noData;
    private StateGroup running;
    private StateGroup stopped;
    private StateGroup inactive;
    private StateGroup expired;
    private List<DeviceCumPosition> deviceCumPositionList;

    public List<DeviceCumPosition> getDeviceCumPositionList() {
        return deviceCumPositionList;
    }

    public StateGroup getExpired() {
        return expired;
    }

    public StateGroup getIdle() {
        return idle;
    }

    public StateGroup getInactive() {
        return inactive;
    }

    public StateGroup getNoData() {
        return noData;
    }

    public StateGroup getRunning() {
        return running;
    }

    public StateGroup getStopped() {
        return stopped;
    }

    public StateGroup getTotalDevices() {
        return totalDevices;
    }

    public User getUser() {
        return user;
    }

    public boolean isManagerDisabled() {
        return managerDisabled;
    }

    /**
     * The devices in one state: how many, and their ids.
     */
    public static class StateGroup {

        private int count;
        /**
         * count and deviceIds sit side by side. Nothing here ties count to deviceIds.size(), so
         * either can be read on its own.
         */
        private List<Long> deviceIds;

        public int getCount() {
            return count;
        }

        public List<Long> getDeviceIds() {
            return deviceIds;
        }
    }
}
