/*
 * Names where a calendar is chosen: for a geofence or for a notification.
 */
package com.cylelin.android.gpstracker.mvp.model;

public enum CALENDAR_USE_CASE {
    GEO_FENCE, NOTIFICATION
}
