/*
 * Describes the gap between two times by a smaller unit, as a fragment that starts with a comma.
 * The gap is peeled off unit by unit, each count taken from what the larger units leave. For
 * example, 10:00 to 13:30 two days later gives 2 days, 3 hours and 30 minutes.
 */
package com.cylelin.android.gpstracker.utils;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Months;
import org.joda.time.Years;

public class TimeDifferenceFormatter {
    public static String formatTimeDifference(DateTime start, DateTime end) {
        Years years = Years.yearsBetween(start, end);
        start = start.plusYears(years.getYears());
        Months months = Months.monthsBetween(start, end);
        start = start.plusMonths(months.getMonths());
        Days days = Days.daysBetween(start, end);
        start = start.plusDays(days.getDays());
        Hours hours = Hours.hoursBetween(start, end);
        start = start.plusHours(hours.getHours());
        Minutes minutes = Minutes.minutesBetween(start, end);

        String difference = null;
        // Only gaps under a month produce text. With days and hours both set, the hours are shown
        // (", 3 hours"); with no days but hours and minutes, the minutes are shown. Every other
        // case returns null.
        if (years.getYears() == 0 && months.getMonths() == 0) {
            if (days.getDays() > 0 && hours.getHours() > 0) {
                if (hours.getHours() > 1) {
                    difference = ", " + hours.getHours() + " hours";
                } else {
                    difference = ", " + hours.getHours() + " hour";
                }
            } else if (hours.getHours() > 0 && minutes.getMinutes() > 0) {
                if (minutes.getMinutes() > 1) {
                    difference = ", " + minutes.getMinutes() + " minutes";
                } else {
                    difference = ", " + minutes.getMinutes() + " minute";
                }
            }
        }
        return difference;
    }
}
