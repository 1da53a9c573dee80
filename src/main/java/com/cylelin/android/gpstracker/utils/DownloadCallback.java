/*
 * No callback receives the dialog or a value, so any state a callback needs must be held by the
 * implementing object.
 */
package com.cylelin.android.gpstracker.utils;

/**
 * Button callbacks of an action dialog, one for each of its three buttons.
 */
public interface DownloadCallback {

    void onPositiveClick();

    void onNegativeClick();

    void onNeutralClick();
}
