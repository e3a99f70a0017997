/*
 * Callback passed a lower and an upper value, both as Number.
 */
package com.ub.onlinetours.views.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(final Number minValue, final Number maxValue);
}
