/*
 * Sends a click on the date bottom sheet to one of two static handlers: kind 0 dismisses, and any
 * non-zero kind, such as 1 or 5, toggles a day, each handler getting the fragment and the clicked
 * view.
 */
package com.ub.onlinetours.ui.searchparams.fragments;

import android.view.View;

public final class TourDateClickListener implements View.OnClickListener {
    public final int kind;
    public final TourDateBottomSheetFragment fragment;

    public TourDateClickListener(TourDateBottomSheetFragment tourDateBottomSheetFragment, int i) {
        this.kind = i;
        this.fragment = tourDateBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            TourDateBottomSheetFragment.onToggleDayClick(this.fragment, view);
        } else {
            TourDateBottomSheetFragment.onDismissClick(this.fragment, view);
        }
    }
}
