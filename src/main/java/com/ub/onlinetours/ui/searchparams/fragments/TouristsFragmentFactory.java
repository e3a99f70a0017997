/*
 * Builds a TouristsBottomSheetFragment with the no-argument constructor and hands it isEdit in an
 * arguments Bundle, which survives fragment recreation.
 */
package com.ub.onlinetours.ui.searchparams.fragments;

import android.os.Bundle;

public final class TouristsFragmentFactory {
    public static TouristsBottomSheetFragment newInstance(boolean isEdit) {
        TouristsBottomSheetFragment touristsBottomSheetFragment = new TouristsBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", isEdit);
        touristsBottomSheetFragment.setArguments(bundle);
        return touristsBottomSheetFragment;
    }
}
