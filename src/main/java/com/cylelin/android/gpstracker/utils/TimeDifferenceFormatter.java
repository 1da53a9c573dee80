package com.cylelin.android.gpstracker.utils;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Months;
import org.joda.time.Years;

public class TimeDifferenceFormatter {
    /**
     * Returns null unless days and hours are both zero and one of the branches below matches.
     */
    public static String formatTimeDifference(DateTime start, DateTime end) {
        Years days = Years.yearsBetween(start, end);
        // Each period is added onto start before the next is measured, so each later value counts
        // only the remainder.
        start = start.plusYears(days.getYears());
        Months hours = Months.monthsBetween(start, end);
        start = start.plusMonths(hours.getMonths());
        Days minutes = Days.daysBetween(start, end);
        start = start.plusDays(minutes.getDays());
        Hours seconds = Hours.hoursBetween(start, end);
        start = start.plusHours(seconds.getHours());
        Minutes milliSeconds = Minutes.minutesBetween(start, end);

        String difference = null;
        if (days.getYears() == 0 && hours.getMonths() == 0) {
            if (minutes.getDays() > 0 && seconds.getHours() > 0) {
                if (seconds.getHours() > 1) {
                    difference = ", " + seconds.getHours() + " hours";
                } else {
                    difference = ", " + seconds.getHours() + " hour";
                }
            } else if (seconds.getHours() > 0 && milliSeconds.getMinutes() > 0) {
                if (milliSeconds.getMinutes() > 1) {
                    difference = ", " + milliSeconds.getMinutes() + " minutes";
                } else {
                    difference = ", " + milliSeconds.getMinutes() + " minute";
                }
            }
        }
        return difference;
    }
}
