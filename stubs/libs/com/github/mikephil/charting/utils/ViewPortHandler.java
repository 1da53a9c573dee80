// Stand-in for MPAndroidChart's ViewPortHandler (com.github.PhilJay:MPAndroidChart 3.0.x): the chart's drawing area, handed to value formatters.
package com.github.mikephil.charting.utils;

/**
 * Empty in this stub; MPAndroidChart's ViewPortHandler holds the chart's content area and its
 * touch matrix.
 */
public class ViewPortHandler {
}
