package com.cylelin.android.gpstracker.utils;

/**
 * Kinds of action dialog, passed as the last argument of showActionDialog.
 */
public final class DialogActions {
    public static final int DEFAULT = 0;
    public static final int ERROR = 1;
    public static final int SUCCESS = 2;
}
