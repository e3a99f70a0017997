/*
 * Creates a TourPeriodBottomSheetFragment through its no-argument constructor and puts isEdit in
 * its arguments Bundle, which Android keeps when the fragment is recreated.
 */
package com.ub.onlinetours.ui.searchparams.fragments;

import android.os.Bundle;

public final class TourPeriodFragmentFactory {
    public static TourPeriodBottomSheetFragment newInstance(boolean isEdit) {
        TourPeriodBottomSheetFragment tourPeriodBottomSheetFragment = new TourPeriodBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", isEdit);
        tourPeriodBottomSheetFragment.setArguments(bundle);
        return tourPeriodBottomSheetFragment;
    }
}
