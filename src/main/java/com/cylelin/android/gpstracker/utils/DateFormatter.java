/*
 * Builds display strings for dates from a pattern of %token% markers.
 */
package com.cylelin.android.gpstracker.utils;

import java.util.Calendar;
import java.util.Locale;

public final class DateFormatter {

    /**
     * Replaces the %token% markers with the calendar's fields in its own time zone: %d% day of
     * month, %MM% short month name, %y% year, %kk% hour of day (00-23), %ii% minutes, %AA% AM or PM.
     * For example "%d% %MM% %y%, %kk%:%ii% %AA%" gives "5 Mar 2019, 15:07 PM".
     */
    public static String format(Calendar calendar, String pattern) {
        // Each replace swaps every occurrence of its token, and markers not listed stay as
        // written. Month names always use Locale.ENGLISH, so the output does not follow the device
        // language. Hour and minute are zero-padded to two digits, but the day is not. A null
        // pattern or calendar throws NullPointerException.
        return pattern.replace("%d%", String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)))
                .replace("%MM%", calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH))
                .replace("%y%", String.valueOf(calendar.get(Calendar.YEAR)))
                .replace("%kk%", String.format(Locale.ENGLISH, "%02d", calendar.get(Calendar.HOUR_OF_DAY)))
                .replace("%ii%", String.format(Locale.ENGLISH, "%02d", calendar.get(Calendar.MINUTE)))
                .replace("%AA%", calendar.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM");
    }
}
