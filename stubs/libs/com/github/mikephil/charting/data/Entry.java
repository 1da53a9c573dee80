// Stand-in for MPAndroidChart's Entry (com.github.PhilJay:MPAndroidChart 3.0.x): a value with attached data.
package com.github.mikephil.charting.data;

public class Entry {
    private final float y;
    private final Object data;

    /**
     * The x argument is dropped here; MPAndroidChart's Entry keeps it and returns it from getX.
     */
    public Entry(float x, float y, Object data) {
        this.y = y;
        this.data = data;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
