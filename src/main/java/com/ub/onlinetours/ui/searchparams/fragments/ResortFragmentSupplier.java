/*
 * Supplies a value for ResortFragment through Function0: kind 0 makes invoke return
 * createPresenter(fragment), and any other kind returns whatever notifyAndDismiss(fragment)
 * returns, with no caching between calls.
 */
package com.ub.onlinetours.ui.searchparams.fragments;

import kotlin.jvm.functions.Function0;

public final class ResortFragmentSupplier implements Function0 {
    public final int kind;
    public final ResortFragment fragment;

    public ResortFragmentSupplier(ResortFragment resortFragment, int i) {
        this.kind = i;
        this.fragment = resortFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ResortFragment.createPresenter(this.fragment);
            default:
                return ResortFragment.notifyAndDismiss(this.fragment);
        }
    }
}
