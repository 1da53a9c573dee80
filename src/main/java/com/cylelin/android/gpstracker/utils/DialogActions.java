/*
 * Fixed display times for bars in milliseconds: 3.5 seconds by default, 5 seconds for errors and
 * successes.
 */
package com.cylelin.android.gpstracker.utils;

/**
 * Kinds of action dialog, passed as the last argument of showActionDialog: the milliseconds a
 * bar that dismisses itself stays.
 */
public final class DialogActions {
    public static final int DEFAULT = 3500;
    public static final int ERROR = 5000;
    public static final int SUCCESS = 5000;
}
