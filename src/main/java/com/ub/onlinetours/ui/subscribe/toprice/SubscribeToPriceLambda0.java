/*
 * Wraps one of three no-argument SubscribeToPriceFragment helpers as a Kotlin Function0, and the
 * index given at construction chooses which one is called.
 */
package com.ub.onlinetours.ui.subscribe.toprice;

import kotlin.jvm.functions.Function0;

public final class SubscribeToPriceLambda0 implements Function0 {
    public final int index;
    public final SubscribeToPriceFragment fragment;

    public SubscribeToPriceLambda0(SubscribeToPriceFragment subscribeToPriceFragment, int index) {
        this.index = index;
        this.fragment = subscribeToPriceFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 and index 1 each pick their own helper. Any other value, such as 2 or -1, falls
        // to the default and calls createSubscribeToPriceAdapter$lambda$1, so an out-of-range
        // index never fails here.
        switch (this.index) {
            case 0:
                return SubscribeToPriceFragment.refreshPresenterOnRetry$lambda$0(this.fragment);
            case 1:
                return SubscribeToPriceFragment.createPresenter$lambda$2(this.fragment);
            default:
                return SubscribeToPriceFragment.createSubscribeToPriceAdapter$lambda$1(this.fragment);
        }
    }
}
