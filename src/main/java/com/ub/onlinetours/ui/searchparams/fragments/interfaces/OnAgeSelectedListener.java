package com.ub.onlinetours.ui.searchparams.fragments.interfaces;

/**
 * Declares no methods, so implementing it places no obligations on a class.
 */
public interface OnAgeSelectedListener {
    /** A child's age was chosen; null when the child's age was cleared. */
    void onAgeSelected(int childId, Integer age);
}
