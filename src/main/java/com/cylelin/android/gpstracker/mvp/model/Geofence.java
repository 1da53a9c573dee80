/*
 * A geofence model: a named area, with an optional calendar whose name the client fills in for
 * display.
 */
package com.cylelin.android.gpstracker.mvp.model;

public class Geofence extends BaseModel {

    private String name;
    /**
     * Only has a getter here, like the name and area.
     */
    private String description;
    /**
     * WKT text: a CIRCLE, POLYGON or LINESTRING.
     */
    private String area;
    /**
     * 0 when no calendar applies.
     */
    private long calendarId;
    /**
     * Filled on the client for display.
     */
    private String calendarName;

    public String getArea() {
        return area;
    }

    public long getCalendarId() {
        return calendarId;
    }

    /**
     * Null until setCalendarName runs.
     */
    public String getCalendarName() {
        return calendarName;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    /**
     * The only setter in this class.
     */
    public void setCalendarName(String calendarName) {
        this.calendarName = calendarName;
    }
}
