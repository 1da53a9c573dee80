/*
 * Report row adding a start and an end time to BaseReport. It has getters only, and nothing in the
 * class sets them.
 */
package com.cylelin.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

public class SummaryReport extends BaseReport {

    private DateTime startTime;
    private DateTime endTime;

    public DateTime getEndTime() {
        return endTime;
    }

    public DateTime getStartTime() {
        return startTime;
    }
}
