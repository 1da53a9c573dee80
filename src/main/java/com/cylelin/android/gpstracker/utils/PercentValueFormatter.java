/*
 * Labels chart values as percentages with one decimal and digit grouping: 1234.56 becomes "1,234.6
 * %", while an exact zero gets an empty label.
 */
package com.cylelin.android.gpstracker.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class PercentValueFormatter implements IValueFormatter {
    private DecimalFormat decimalFormat;

    public PercentValueFormatter() {
        decimalFormat = new DecimalFormat("###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        if (value == 0.0f) {
            return "";
        }
        return decimalFormat.format(value) + " %";
    }
}
