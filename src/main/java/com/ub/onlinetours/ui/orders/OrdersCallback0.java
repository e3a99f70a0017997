/*
 * Adapts three of OrdersFragment's static no-argument actions to a Kotlin Function0, chosen by
 * type at construction.
 */
package com.ub.onlinetours.ui.orders;

import kotlin.jvm.functions.Function0;

public final class OrdersCallback0 implements Function0 {
    public final int type;
    public final OrdersFragment fragment;

    public OrdersCallback0(OrdersFragment ordersFragment, int type) {
        this.type = type;
        this.fragment = ordersFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Type 0 creates the presenter and 1 handles retry; every other value, not just 2, handles
        // close.
        switch (this.type) {
            case 0:
                return OrdersFragment.createPresenter(this.fragment);
            case 1:
                return OrdersFragment.onRetryClick(this.fragment);
            default:
                return OrdersFragment.onCloseClick(this.fragment);
        }
    }
}
