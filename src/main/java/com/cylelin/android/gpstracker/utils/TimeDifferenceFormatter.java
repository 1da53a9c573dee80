package com.cylelin.android.gpstracker.utils;

import n.b.a.E;

public class TimeDifferenceFormatter {
    /**
     * Returns null unless days and hours are both zero and one of the branches below matches.
     */
    public static String formatTimeDifference(n.b.a.b_2 start, n.b.a.b_2 end) {
        E days = E.a(start, end);
        // Each period is added onto start before the next is measured, so each later value counts
        // only the remainder.
        start = start.h(days.d());
        n.b.a.s hours = n.b.a.s.a(start, end);
        start = start.g(hours.d());
        n.b.a.h_2 minutes = n.b.a.h_2.a(start, end);
        start = start.e(minutes.d());
        n.b.a.l_2 seconds = n.b.a.l_2.a(start, end);
        start = start.f(seconds.d());
        n.b.a.r milliSeconds = n.b.a.r.a(start, end);

        String difference = null;
        if (days.d() == 0 && hours.d() == 0) {
            if (minutes.d() > 0 && seconds.d() > 0) {
                if (seconds.d() > 1) {
                    difference = ", " + seconds.d() + " hours";
                } else {
                    difference = ", " + seconds.d() + " hour";
                }
            } else if (seconds.d() > 0 && milliSeconds.d() > 0) {
                if (milliSeconds.d() > 1) {
                    difference = ", " + milliSeconds.d() + " minutes";
                } else {
                    difference = ", " + milliSeconds.d() + " minute";
                }
            }
        }
        return difference;
    }
}
