/*
 * Fills an array indexed by CALENDAR_USE_CASE ordinal with case numbers: GEO_FENCE maps to 1,
 * NOTIFICATION to 2, and any other constant stays 0.
 */
package com.cylelin.android.gpstracker;

import com.cylelin.android.gpstracker.mvp.model.CALENDAR_USE_CASE;

// Lookup table used by switch statements over CALENDAR_USE_CASE.
class CalendarUseCaseSwitchMap {
    static final int[] CASE_BY_ORDINAL = new int[CALENDAR_USE_CASE.values().length];

    static {
        // A constant missing at run time throws NoSuchFieldError, which is swallowed so that its
        // slot stays 0.
        try {
            CASE_BY_ORDINAL[CALENDAR_USE_CASE.GEO_FENCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[CALENDAR_USE_CASE.NOTIFICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
