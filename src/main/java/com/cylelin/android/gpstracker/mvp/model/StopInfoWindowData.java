/*
 * Immutable bundle for a stop marker's info window, with every field set once in the constructor.
 * The header, the two positions and the zone arrive already chosen by the caller.
 */
package com.cylelin.android.gpstracker.mvp.model;

import java.util.TimeZone;

/**
 * What a stop marker's info window shows: the position where the device stopped and the one that
 * ended the stop (null if none), with times in the given zone.
 */
public class StopInfoWindowData {

    private final String header;
    private final Position stopPosition;
    private final Position startPosition;
    private final TimeZone timeZone;
    /**
     * The stop's length in milliseconds.
     */
    private final long duration;

    public StopInfoWindowData(String header, Position stopPosition, Position startPosition,
                              TimeZone timeZone, long duration) {
        this.header = header;
        this.stopPosition = stopPosition;
        this.startPosition = startPosition;
        this.timeZone = timeZone;
        // The duration is stored as given and is not worked out from the positions. For a stop of
        // 25 minutes, the caller passes 25 × 60 × 1000 = 1,500,000.
        this.duration = duration;
    }

    public String getHeader() {
        return header;
    }

    public Position getStartPosition() {
        return startPosition;
    }

    public Position getStopPosition() {
        return stopPosition;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }
}
