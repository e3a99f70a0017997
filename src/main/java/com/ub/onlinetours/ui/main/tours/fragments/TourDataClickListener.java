/*
 * Adapts two TourDataFragment click handlers to a View click listener. onClick passes the held
 * fragment and the clicked view to the handler chosen by variant.
 */
package com.ub.onlinetours.ui.main.tours.fragments;

import android.view.View;

public final class TourDataClickListener implements View.OnClickListener {
    // Selects which fragment callback this instance forwards to.
    public final int variant;
    public final TourDataFragment fragment;

    public TourDataClickListener(TourDataFragment tourDataFragment, int variant) {
        this.variant = variant;
        this.fragment = tourDataFragment;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        TourDataFragment tourDataFragment = this.fragment;
        // 0 goes to onStatusBarClick; every other value goes to onScrollTopClick.
        switch (variant) {
            case 0:
                TourDataFragment.onStatusBarClick(tourDataFragment, view);
                return;
            default:
                TourDataFragment.onScrollTopClick(tourDataFragment, view);
                return;
        }
    }
}
