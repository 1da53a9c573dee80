// Stand-in for MPAndroidChart's PieChart (com.github.PhilJay:MPAndroidChart 3.0.x): draws slices, their labels and centre text, and reports the tapped slice.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/** Slices start at the top and run clockwise; the hole and the ring around it are white. */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private PieData data;
    private boolean usePercentValues;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private OnChartValueSelectedListener listener;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void clear() {
        setData(null);
    }

    /** When true, values are written as percentages of the total. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    /** This chart never turns, so there is nothing to switch off. */
    public void setRotationEnabled(boolean enabled) {
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** In percent of the radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** Shows the data at once, without animation. */
    public void animateY(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.9f;
    }

    private float total() {
        float sum = 0f;
        for (PieEntry e : data.getDataSet().getValues()) {
            sum += e.getValue();
        }
        return sum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws nothing without data, while MPAndroidChart writes its no-data text.
        if (data == null) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius(), total = total();
        List<PieEntry> entries = data.getDataSet().getValues();
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            paint.setColor(data.getDataSet().getColor(i));
            float sweep = entries.get(i).getValue() / total * 360f;
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        paint.setColor(Color.argb(100, 255, 255, 255));
        canvas.drawCircle(cx, cy, r * transparentCircleRadius / 100f, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, r * holeRadius / 100f, paint);

        paint.setTextAlign(Paint.Align.CENTER);
        float labelRadius = (r + r * holeRadius / 100f) / 2f;
        angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = e.getValue() / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = cx + labelRadius * (float) Math.cos(mid), y = cy + labelRadius * (float) Math.sin(mid);
            paint.setTextSize(13f * density);
            for (String line : (e.getLabel() == null ? "" : e.getLabel()).split("\n")) {
                canvas.drawText(line, x, y, paint);
                y += paint.getFontSpacing();
            }
            if (data.getValueTextSize() > 0f) {
                float value = usePercentValues ? e.getValue() / total * 100f : e.getValue();
                paint.setTextSize(data.getValueTextSize() * density);
                canvas.drawText(data.getValueFormatter() == null ? String.valueOf(value)
                        : data.getValueFormatter().getFormattedValue(value, e, 0, new ViewPortHandler()), x, y, paint);
            }
            angle += sweep;
        }
        paint.setColor(centerTextColor);
        paint.setTextSize(centerTextSize * density);
        // Drawn as one line, while MPAndroidChart lays the centre text out over several lines
        // inside the hole.
        canvas.drawText(centerText.toString(), cx, cy - (paint.ascent() + paint.descent()) / 2f, paint);
    }

    /** A tap outside the circle selects nothing; inside it, the slice under the tap's angle is selected. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || listener == null) {
            return false;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        if (Math.hypot(dx, dy) > radius()) {
            listener.onNothingSelected();
            return true;
        }
        float angle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) - 270f + 720f) % 360f);
        float total = total(), start = 0f;
        for (PieEntry e : data.getDataSet().getValues()) {
            start += e.getValue() / total * 360f;
            if (angle < start) {
                // Passes an empty Highlight and draws no highlighted slice; MPAndroidChart also
                // deselects, calling onNothingSelected, when the already selected slice is tapped
                // again.
                listener.onValueSelected(e, new Highlight());
                return true;
            }
        }
        return true;
    }
}
