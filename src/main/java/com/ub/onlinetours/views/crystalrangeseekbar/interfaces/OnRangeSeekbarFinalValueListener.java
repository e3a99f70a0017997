package com.ub.onlinetours.views.crystalrangeseekbar.interfaces;

/**
 * Declares no methods, so implementing it requires nothing further.
 */
public interface OnRangeSeekbarFinalValueListener {
}
