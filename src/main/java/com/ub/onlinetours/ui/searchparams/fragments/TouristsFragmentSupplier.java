/*
 * Supplies values for TouristsBottomSheetFragment through Function0, with the kind fixed at
 * construction choosing the static call: 0 returns onSearchStarted(fragment), 1
 * createPresenter(fragment), and any other kind createAdapter(fragment). Nothing is cached, so
 * every invoke repeats the call.
 */
package com.ub.onlinetours.ui.searchparams.fragments;

import kotlin.jvm.functions.Function0;

public final class TouristsFragmentSupplier implements Function0 {
    public final int kind;
    public final TouristsBottomSheetFragment fragment;

    public TouristsFragmentSupplier(TouristsBottomSheetFragment touristsBottomSheetFragment, int i) {
        this.kind = i;
        this.fragment = touristsBottomSheetFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TouristsBottomSheetFragment.onSearchStarted(this.fragment);
            case 1:
                return TouristsBottomSheetFragment.createPresenter(this.fragment);
            default:
                return TouristsBottomSheetFragment.createAdapter(this.fragment);
        }
    }
}
