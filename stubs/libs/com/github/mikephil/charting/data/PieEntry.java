// Stand-in for MPAndroidChart's PieEntry (com.github.PhilJay:MPAndroidChart 3.0.x): one slice's value, label and data.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label, Object data) {
        super(0f, value, data);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
