/*
 * Supplies an object for ArrivalFragment through Function0: invoke returns
 * createPresenter(fragment) when kind is 0 and createAdapter(fragment) for any other kind, calling
 * the factory afresh each time.
 */
package com.ub.onlinetours.ui.searchparams.fragments;

import kotlin.jvm.functions.Function0;

public final class ArrivalFragmentSupplier implements Function0 {
    public final int kind;
    public final ArrivalFragment fragment;

    public ArrivalFragmentSupplier(ArrivalFragment arrivalFragment, int i) {
        this.kind = i;
        this.fragment = arrivalFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ArrivalFragment.createPresenter(this.fragment);
            default:
                return ArrivalFragment.createAdapter(this.fragment);
        }
    }
}
