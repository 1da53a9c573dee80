/*
 * Report row for one trip, adding start and end times and addresses to BaseReport. It is read
 * through getters only, and nothing in the class sets its fields.
 */
package com.cylelin.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

public class TripReport extends BaseReport {

    private DateTime startTime;
    private String startAddress;
    private DateTime endTime;
    private String endAddress;

    public String getEndAddress() {
        return endAddress;
    }

    public DateTime getEndTime() {
        return endTime;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public DateTime getStartTime() {
        return startTime;
    }
}
