package com.ub.onlinetours.views.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling wheel of items, one of them selected; built on the framework's NumberPicker, whose
 * values are the positions in {@link #getData()}.
 */
public class WheelPicker extends NumberPicker {

    /** Told of the selected position as the wheel moves. */
    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    /** Told which item was selected, and at which position. */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, int position, Object data);
    }

    private List<?> data = new ArrayList<>();

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public List<?> getData() {
        return data;
    }

    /** Shows these items, each by its toString(); the selection moves to the first one. */
    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        String[] labels = new String[Math.max(1, this.data.size())];
        labels[0] = "";
        for (int i = 0; i < this.data.size(); i++) {
            labels[i] = String.valueOf(this.data.get(i));
        }
        // The labels must be at least as many as the values while both change.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(0);
    }

    public int getCurrentItemPosition() {
        return getValue();
    }

    /** Selects the item at this position at once; a position outside the data is clamped. */
    public void setSelectedItemPositionWithoutAnimation(int position) {
        setValue(Math.max(getMinValue(), Math.min(getMaxValue(), position)));
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPositionWithoutAnimation(position);
    }

    /** Drops the listeners, when the wheel's screen goes away. */
    public void release() {
        setOnValueChangedListener(null);
        setOnScrollListener(null);
    }

    public void setOnWheelChangeListener(OnItemSelectedListener listener) {
        setOnValueChangedListener(listener == null ? null
                : (picker, oldValue, newValue) -> listener.onItemSelected(this, newValue,
                newValue < data.size() ? data.get(newValue) : null));
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        setOnValueChangedListener(listener == null ? null
                : (picker, oldValue, newValue) -> listener.onWheelSelected(newValue));
        setOnScrollListener(listener == null ? null
                : (view, scrollState) -> listener.onWheelScrollStateChanged(scrollState));
    }
}
