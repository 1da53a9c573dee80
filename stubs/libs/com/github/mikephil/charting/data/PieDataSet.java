// Stand-in for MPAndroidChart's PieDataSet (com.github.PhilJay:MPAndroidChart 3.0.x): the slices and their colours.
package com.github.mikephil.charting.data;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import java.util.List;

public class PieDataSet {
    private final List<PieEntry> values;
    private int[] colors = {Color.rgb(140, 234, 255)};

    public PieDataSet(List<PieEntry> yVals, String label) {
        // The label is dropped here; MPAndroidChart's PieDataSet keeps it and returns it from
        // getLabel.
        this.values = yVals;
    }

    public List<PieEntry> getValues() {
        return values;
    }

    /** The colours are resource ids, resolved with the context. */
    public void setColors(int[] colors, Context c) {
        this.colors = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            this.colors[i] = ContextCompat.getColor(c, colors[i]);
        }
    }

    /** Colours repeat when there are more slices than colours. */
    public int getColor(int index) {
        return colors[index % colors.length];
    }
}
