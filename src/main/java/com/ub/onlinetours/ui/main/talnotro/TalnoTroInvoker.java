/*
 * Kotlin Function0 whose invoke calls one of two static TalnoTroFragment factories: id 0 yields
 * the presenter and any other id the binding, so callers must cast the untyped result to match.
 */
package com.ub.onlinetours.ui.main.talnotro;

import kotlin.jvm.functions.Function0;

public final class TalnoTroInvoker implements Function0 {
    public final int id;
    public final TalnoTroFragment fragment;

    public TalnoTroInvoker(TalnoTroFragment talnoTroFragment, int i) {
        this.id = i;
        this.fragment = talnoTroFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return TalnoTroFragment.providePresenter(this.fragment);
            default:
                return TalnoTroFragment.provideBinding(this.fragment);
        }
    }
}
