/*
 * The preset report ranges, plus CUSTOM for one the user picks.
 */
package com.cylelin.android.gpstracker.mvp.model;

public enum DATE_INTERVAL_MODE {
    TODAY, YESTERDAY, THIS_WEEK, LAST_SEVEN_DAYS, LAST_WEEK, THIS_MONTH, LAST_30_DAYS, LAST_MONTH, CUSTOM
}
