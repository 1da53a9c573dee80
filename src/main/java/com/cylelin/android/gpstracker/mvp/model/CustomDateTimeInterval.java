/*
 * An immutable report interval that pairs a mode and label with a from/to range and the zone used
 * to show the times.
 */
package com.cylelin.android.gpstracker.mvp.model;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import java.util.TimeZone;

/**
 * A named time range offered for reports. A CUSTOM interval has no range and no zone.
 */
public class CustomDateTimeInterval {

    private final DateTime from;
    private final DateTime to;
    private final DATE_INTERVAL_MODE dateIntervalMode;
    private final String description;
    /**
     * Both HH:mm formatters need this zone together with the matching endpoint.
     */
    private final TimeZone timeZone;

    public CustomDateTimeInterval(DateTime from, DateTime to, DATE_INTERVAL_MODE dateIntervalMode,
                                  String description, TimeZone timeZone) {
        this.from = from;
        this.to = to;
        this.dateIntervalMode = dateIntervalMode;
        this.description = description;
        this.timeZone = timeZone;
    }

    public DATE_INTERVAL_MODE getDateIntervalMode() {
        return dateIntervalMode;
    }

    public String getDescription() {
        return description;
    }

    public DateTime getFrom() {
        return from;
    }

    /**
     * The start time in the interval's zone, for example "08:00".
     */
    public String getFromDesc() {
        // Shifts the instant into the stored zone before formatting. For example, midnight UTC in
        // a zone at UTC+8 gives "08:00". With a null from or zone, as in CUSTOM, this throws, so
        // call it only on ranged intervals.
        return from.toDateTime(DateTimeZone.forTimeZone(timeZone)).toString("HH:mm");
    }

    public DateTime getTo() {
        return to;
    }

    /**
     * Like getFromDesc, but for the end time, with the same need for a non-null to and zone.
     */
    public String getToDesc() {
        return to.toDateTime(DateTimeZone.forTimeZone(timeZone)).toString("HH:mm");
    }
}
