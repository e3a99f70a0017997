/*
 * Supplies an object for DepartureSearchBottomSheetFragment through Function0: kind 0 makes invoke
 * return createPresenter(fragment), while any other kind, such as 1 or -1, returns
 * createAdapter(fragment). The result is not cached, so each invoke calls the factory again.
 */
package com.ub.onlinetours.ui.searchparams.fragments;

import kotlin.jvm.functions.Function0;

public final class DepartureFragmentSupplier implements Function0 {
    public final int kind;
    public final DepartureSearchBottomSheetFragment fragment;

    public DepartureFragmentSupplier(DepartureSearchBottomSheetFragment departureSearchFragment, int i) {
        this.kind = i;
        this.fragment = departureSearchFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DepartureSearchBottomSheetFragment.createPresenter(this.fragment);
            default:
                return DepartureSearchBottomSheetFragment.createAdapter(this.fragment);
        }
    }
}
