/*
 * Keeps the bounds and the selection as floats and maps them to and from pixel positions with toX
 * and toValue. A touch down picks a thumb, then down and move events drag it without letting it
 * pass the other thumb. Every step reports rounded values to the change listener, and the final
 * listener hears once more on up or cancel. The setters neither clamp nor order values, so after
 * changing bounds or selection the caller needs initMaxWidth to bring the selection back inside.
 */
package com.ub.onlinetours.views.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ub.onlinetours.views.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.ub.onlinetours.views.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

/**
 * A bar with two thumbs that pick a range between {@link #getMinValue()} and
 * {@link #getMaxValue()}; the thumb nearest to a touch follows it.
 */
public class CrystalRangeSeekbar extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Also insets both ends of the bar, so a thumb at either bound is drawn whole.
     */
    private final float thumbRadius;

    private float minValue = 0f;
    private float maxValue = 100f;
    private float selectedMin = 0f;
    private float selectedMax = 100f;
    /**
     * Chosen on ACTION_DOWN and kept for the rest of the gesture.
     */
    private boolean draggingMax;

    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are in dp times density; at density 2 the thumb radius is 24 px and both lines are
        // 8 px thick.
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        barPaint.setColor(0xFFE0E0E0);
        barPaint.setStrokeWidth(4 * density);
        rangePaint.setColor(0xFFFF6D00);
        rangePaint.setStrokeWidth(4 * density);
        thumbPaint.setColor(0xFFFF6D00);
    }

    public float getMinValue() {
        return minValue;
    }

    /**
     * The selection is left as it is, even if now outside the bounds.
     */
    public void setMinValue(float minValue) {
        this.minValue = minValue;
        invalidate();
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    /**
     * Rounds to the nearest whole value, halves up, so 42.5 gives 43; the int is boxed as an
     * Integer.
     */
    public Number getSelectedMinValue() {
        return Math.round(selectedMin);
    }

    public void setSelectedMinValue(Number value) {
        selectedMin = value.floatValue();
        invalidate();
    }

    public Number getSelectedMaxValue() {
        return Math.round(selectedMax);
    }

    public void setSelectedMaxValue(Number value) {
        selectedMax = value.floatValue();
        invalidate();
    }

    /** Brings the selection inside the bounds after they or the selection were set. */
    public void initMaxWidth() {
        selectedMin = clamp(selectedMin);
        // The max is clamped, then raised to the min, so min ≤ max holds afterwards; with bounds
        // 0..100 a selection of 80..30 becomes 80..80.
        selectedMax = Math.max(selectedMin, clamp(selectedMax));
        invalidate();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    /**
     * With inverted bounds (min above max) every value comes back as minValue.
     */
    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    /**
     * The value's fraction of the span scales the content width less one thumb diameter; with no
     * padding, width 224, radius 12 and bounds 0..100, value 50 gives 12 + 0.5 × 200 = 112. An
     * empty or inverted span puts every value at the left end.
     */
    private float toX(float value) {
        float span = maxValue - minValue;
        float fraction = span <= 0 ? 0f : (value - minValue) / span;
        return getPaddingLeft() + thumbRadius + fraction * (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    /**
     * Inverse of toX: x 112 gives 50 in the same example; touches past either end clamp to the
     * bounds, and a view narrower than two thumbs maps every x to minValue.
     */
    private float toValue(float x) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
        float fraction = width <= 0 ? 0f : (x - getPaddingLeft() - thumbRadius) / width;
        return clamp(minValue + fraction * (maxValue - minValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        canvas.drawLine(toX(minValue), y, toX(maxValue), y, barPaint);
        canvas.drawLine(toX(selectedMin), y, toX(selectedMax), y, rangePaint);
        canvas.drawCircle(toX(selectedMin), y, thumbRadius, thumbPaint);
        canvas.drawCircle(toX(selectedMax), y, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false consumes nothing, so a disabled bar lets the touch go to its parents.
        if (!isEnabled()) return false;
        float value = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb moves, and an exact tie moves the min thumb. When both thumbs
                // sit together, a touch at or right of them takes the max thumb, so the pair can
                // be pulled apart either way.
                draggingMax = Math.abs(value - selectedMax) < Math.abs(value - selectedMin)
                        || (value >= selectedMax && selectedMax == selectedMin);
                setPressed(true);
                // Keeps a scrolling parent from taking over the gesture while a thumb is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                // With a selection of 20..60, dragging the min thumb to 75 stops it at 60.
                if (draggingMax) {
                    selectedMax = Math.max(selectedMin, value);
                } else {
                    selectedMin = Math.min(selectedMax, value);
                }
                invalidate();
                if (changeListener != null) {
                    // Called on every down and move, even when the rounded values did not change.
                    changeListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (finalValueListener != null) {
                    finalValueListener.finalValue(getSelectedMinValue(), getSelectedMaxValue());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
