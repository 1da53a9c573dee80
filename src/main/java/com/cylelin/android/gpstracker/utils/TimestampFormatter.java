package com.cylelin.android.gpstracker.utils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class TimestampFormatter {
    /**
     * Prints the instant in UTC, whatever zone the input carries, with a literal Z suffix and no
     * milliseconds; a null input returns null.
     */
    public static String formatIsoDateTime(DateTime time) {
        DateTime utcTime = new DateTime(time, DateTimeZone.UTC);
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
        return (time == null) ? null : formatter.print(utcTime);
    }
}
