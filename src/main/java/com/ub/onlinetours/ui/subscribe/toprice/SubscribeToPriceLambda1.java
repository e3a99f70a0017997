/*
 * Adapts two single-argument SubscribeToPriceFragment helpers to a Kotlin Function1, selected by
 * the index stored at construction. Each helper receives the argument cast to a
 * RecyclerView.ViewHolder.
 */
package com.ub.onlinetours.ui.subscribe.toprice;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class SubscribeToPriceLambda1 implements Function1 {
    public final int index;
    public final SubscribeToPriceFragment fragment;

    public SubscribeToPriceLambda1(SubscribeToPriceFragment subscribeToPriceFragment, int index) {
        this.index = index;
        this.fragment = subscribeToPriceFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only index 0 routes to isSwipeRemovable$lambda$5, and every other index reaches
        // onSwipeRemoveItem$lambda$6. An argument that is not a ViewHolder fails the cast with
        // ClassCastException.
        switch (this.index) {
            case 0:
                return SubscribeToPriceFragment.isSwipeRemovable$lambda$5(this.fragment, (RecyclerView.ViewHolder) obj);
            default:
                return SubscribeToPriceFragment.onSwipeRemoveItem$lambda$6(this.fragment, (RecyclerView.ViewHolder) obj);
        }
    }
}
