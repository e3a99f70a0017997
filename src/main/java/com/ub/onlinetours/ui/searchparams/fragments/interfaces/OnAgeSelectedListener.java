package com.ub.onlinetours.ui.searchparams.fragments.interfaces;

/**
 * Declares no methods, so implementing it places no obligations on a class.
 */
public interface OnAgeSelectedListener {
}
