/*
 * Report row for one stop, adding start and end times and an address to the inherited BaseReport
 * fields. It has getters only.
 */
package com.cylelin.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

public class StopReport extends BaseReport {

    private DateTime startTime;
    private DateTime endTime;
    private String address;

    public String getAddress() {
        return address;
    }

    public DateTime getEndTime() {
        return endTime;
    }

    public DateTime getStartTime() {
        return startTime;
    }
}
