/*
 * Adapts scroll-change callbacks of two fragment types to a View scroll listener. onScrollChange
 * forwards the view and the new and old scroll offsets, unchanged, to a static handler chosen by
 * variant.
 */
package com.ub.onlinetours.ui.main.tours.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ub.onlinetours.ui.reviews.dialogs.AddReviewDialog;

public final class TourDataScrollListener implements View.OnScrollChangeListener {
    // Selects which fragment callback this instance forwards to.
    public final int variant;
    public final Fragment fragment;

    public TourDataScrollListener(Fragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int variant = this.variant;
        Fragment fragment = this.fragment;
        // Variant 0 expects a TourDataFragment and any other value expects an AddReviewDialog; a
        // mismatched fragment makes the cast throw ClassCastException.
        switch (variant) {
            case 0:
                TourDataFragment.onScrollChanged((TourDataFragment) fragment, view, scrollX, scrollY, oldScrollX, oldScrollY);
                return;
            default:
                AddReviewDialog.onPhotoScrollChanged((AddReviewDialog) fragment, view, scrollX, scrollY, oldScrollX, oldScrollY);
                return;
        }
    }
}
