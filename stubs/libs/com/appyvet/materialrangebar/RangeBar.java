// Stand-in for MaterialRangeBar's RangeBar (com.appyvet:materialrangebar 1.4.x) in its single-pin mode: a seek bar of five pins valued 1 to 5.
package com.appyvet.materialrangebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class RangeBar extends SeekBar {
    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Five pins are fixed here and tick attributes are ignored; the library's RangeBar reads
        // its tick range from those attributes.
        setMax(4);
    }

    public void setSeekPinByIndex(int pinIndex) {
        setProgress(pinIndex);
    }

    /** The left pin stays at index 0; the moving pin is the right one. */
    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onRangeChangeListener(RangeBar.this, 0, progress, "1", String.valueOf(progress + 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue);
    }
}
