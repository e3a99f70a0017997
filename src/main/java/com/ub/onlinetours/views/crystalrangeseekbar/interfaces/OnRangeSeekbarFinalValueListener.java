package com.ub.onlinetours.views.crystalrangeseekbar.interfaces;

/**
 * Told of both ends of the selected range once the user lets go of a thumb.
 */
public interface OnRangeSeekbarFinalValueListener {
    void finalValue(final Number minValue, final Number maxValue);
}
