/*
 * A FrameLayout that tells its hosting map activity the map is ready at the start of each touch.
 */
package com.cylelin.android.gpstracker.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.cylelin.android.gpstracker.BaseMapActivity;

public class TouchAwareFrameLayout extends FrameLayout {

    private BaseMapActivity touchCallback;

    public TouchAwareFrameLayout(Context context) {
        super(context);
        // The context must be a BaseMapActivity, or this cast throws ClassCastException.
        touchCallback = (BaseMapActivity) context;
    }

    // Notifies the hosting activity whenever a touch begins
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchCallback.setMapReady(true);
                break;
        }
        // The event is still passed on normally, so child views receive it.
        return super.dispatchTouchEvent(event);
    }
}
