/*
 * Routes clicks in the tourists bottom sheet to five static handlers chosen by the kind given at
 * construction: 0 and 1 go to the minus and plus adult handlers, 2 and 3 to the minus and plus
 * child handlers, and each handler gets the fragment and the clicked view.
 */
package com.ub.onlinetours.ui.searchparams.fragments;

import android.view.View;

public final class TouristsClickListener implements View.OnClickListener {
    public final int kind;
    public final TouristsBottomSheetFragment fragment;

    public TouristsClickListener(TouristsBottomSheetFragment touristsBottomSheetFragment, int i) {
        this.kind = i;
        this.fragment = touristsBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        TouristsBottomSheetFragment touristsBottomSheetFragment = this.fragment;
        switch (i) {
            case 0:
                TouristsBottomSheetFragment.onMinusAdultClick(touristsBottomSheetFragment, view);
                return;
            case 1:
                TouristsBottomSheetFragment.onPlusAdultClick(touristsBottomSheetFragment, view);
                return;
            case 2:
                TouristsBottomSheetFragment.onMinusChildClick(touristsBottomSheetFragment, view);
                return;
            case 3:
                TouristsBottomSheetFragment.onPlusChildClick(touristsBottomSheetFragment, view);
                return;
            // Kinds above 3, or negative ones, all close; no kind value is rejected.
            default:
                TouristsBottomSheetFragment.onCloseClick(touristsBottomSheetFragment, view);
                return;
        }
    }
}
