/*
 * Forwards a save click to either the date or the period bottom sheet, picked by kind, together
 * with a boolean fixed at construction and the clicked view.
 */
package com.ub.onlinetours.ui.searchparams.fragments;

import android.view.View;

import app.account.BaseBottomSheetFragment;

public final class TourBottomSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseBottomSheetFragment fragment;
    public final boolean flag;

    public TourBottomSheetClickListener(BaseBottomSheetFragment baseBottomSheetFragment, boolean flag, int i) {
        this.kind = i;
        this.fragment = baseBottomSheetFragment;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        BaseBottomSheetFragment baseBottomSheetFragment = this.fragment;
        boolean flag = this.flag;
        switch (i) {
            case 0:
                // The fragment is cast by kind, so kind 0 needs a TourDateBottomSheetFragment and
                // any other kind a TourPeriodBottomSheetFragment; a mismatch throws
                // ClassCastException on click.
                TourDateBottomSheetFragment.onSaveClick((TourDateBottomSheetFragment) baseBottomSheetFragment, flag, view);
                return;
            default:
                TourPeriodBottomSheetFragment.onSaveClick((TourPeriodBottomSheetFragment) baseBottomSheetFragment, flag, view);
                return;
        }
    }
}
