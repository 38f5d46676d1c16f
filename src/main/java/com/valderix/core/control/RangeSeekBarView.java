/*
 * Draws a grey track, a red segment between the two selected values, and two round thumbs, mapping
 * values linearly to x positions across the padded width. On ACTION_DOWN a touch picks the nearer
 * thumb. Every later move, up or cancel turns x back into a value, clamps it and notifies the
 * listener. The setters keep absoluteMin <= selectedMin <= selectedMax <= absoluteMax.
 * setRangeValues resets the selection to the full range, so call it before setting selected
 * values.
 */
package com.valderix.core.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs for choosing a range of whole numbers between a minimum and a maximum.
 * Dragging a thumb changes the selected minimum or maximum and tells the listener.
 */
public class RangeSeekBarView extends View {

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBarView bar, Integer minValue, Integer maxValue);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb radius in pixels (10dp). It also insets both ends of the track, so a thumb at either
     * extreme is not clipped.
     */
    private final float thumbRadius;

    private int absoluteMin = 0;
    private int absoluteMax = 100;
    private int selectedMin = 0;
    private int selectedMax = 100;
    /**
     * These record which thumb the current gesture moves. At most one is true, and both are false
     * between gestures.
     */
    private boolean draggingMin;
    private boolean draggingMax;
    private OnRangeSeekBarChangeListener listener;

    public RangeSeekBarView(Context context) {
        this(context, null);
    }

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(3 * density);
        rangePaint.setColor(0xFFE53935);
        rangePaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(0xFFE53935);
    }

    public void setRangeValues(Integer min, Integer max) {
        absoluteMin = min;
        // A max below min is raised to min, which gives an empty range: setRangeValues(10, 5)
        // makes both bounds 10.
        absoluteMax = Math.max(min, max);
        selectedMin = absoluteMin;
        selectedMax = absoluteMax;
        invalidate();
    }

    public void setSelectedMinValue(Integer value) {
        // With range 0..100 and selectedMax 60, a value of 80 becomes 60 and a value of -5 becomes
        // 0.
        selectedMin = Math.max(absoluteMin, Math.min(value, selectedMax));
        invalidate();
    }

    public void setSelectedMaxValue(Integer value) {
        // With range 0..100 and selectedMin 30, a value of 10 becomes 30 and a value of 150
        // becomes 100.
        selectedMax = Math.min(absoluteMax, Math.max(value, selectedMin));
        invalidate();
    }

    public Integer getSelectedMinValue() {
        return selectedMin;
    }

    public Integer getSelectedMaxValue() {
        return selectedMax;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for exactly the thumb diameter plus vertical padding; resolveSize lets the parent's
        // spec cap or override that height.
        int height = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float valueToX(int value) {
        // A range with no width would divide by zero, so every value is placed at the left end.
        if (absoluteMax == absoluteMin) {
            return left();
        }
        // Example: with padding 0, width 220 px and a 10 px radius, the track runs from 10 to 210,
        // so value 50 in 0..100 lands at 10 + 200 * 50 / 100 = 110.
        return left() + (right() - left()) * (value - absoluteMin) / (float) (absoluteMax - absoluteMin);
    }

    private int xToValue(float x) {
        // The floor of 1 avoids dividing by zero when the view is narrower than two thumbs.
        float fraction = (x - left()) / Math.max(1f, right() - left());
        // Clamping pins touches outside the track to its ends.
        fraction = Math.max(0f, Math.min(1f, fraction));
        // Rounds to the nearest whole value: on the 200 px track above, x = 113 gives fraction
        // 0.515 and value round(51.5) = 52.
        return Math.round(absoluteMin + fraction * (absoluteMax - absoluteMin));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        canvas.drawLine(left(), cy, right(), cy, linePaint);
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);
        canvas.drawLine(minX, cy, maxX, cy, rangePaint);
        canvas.drawCircle(minX, cy, thumbRadius, thumbPaint);
        canvas.drawCircle(maxX, cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(x - valueToX(selectedMin));
                float toMax = Math.abs(x - valueToX(selectedMax));
                // A tie goes to the min thumb, so when both thumbs sit at the same x the gesture
                // moves the minimum.
                draggingMin = toMin <= toMax;
                draggingMax = !draggingMin;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture while a thumb is being
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release position is applied as well, and the listener hears it before
                // dragging ends.
                moveThumb(x);
                draggingMin = false;
                draggingMax = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        int value = xToValue(x);
        // Only the thumb picked on ACTION_DOWN moves. With neither thumb dragging, nothing changes
        // and the listener is not called.
        if (draggingMin) {
            setSelectedMinValue(value);
        } else if (draggingMax) {
            setSelectedMaxValue(value);
        } else {
            return;
        }
        if (listener != null) {
            // The listener fires on every handled event, even when the clamped value did not
            // change.
            listener.onRangeSeekBarValuesChanged(this, selectedMin, selectedMax);
        }
    }
}
