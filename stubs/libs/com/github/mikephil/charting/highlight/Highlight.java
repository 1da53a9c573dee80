// Stand-in for MPAndroidChart's Highlight (com.github.PhilJay:MPAndroidChart 3.0.x): the selected value, handed to the selection listener.
package com.github.mikephil.charting.highlight;

/**
 * Empty in this stub; MPAndroidChart's Highlight carries the selected x, y and data set index.
 */
public class Highlight {
}
