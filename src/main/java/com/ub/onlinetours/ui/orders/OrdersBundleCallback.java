/*
 * Adapts two of OrdersFragment's static result handlers to a two-argument Kotlin function, with
 * type choosing which handler runs.
 */
package com.ub.onlinetours.ui.orders;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class OrdersBundleCallback implements Function2 {
    public final int type;
    public final OrdersFragment fragment;

    public OrdersBundleCallback(OrdersFragment ordersFragment, int type) {
        this.type = type;
        this.fragment = ordersFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object requestKey, Object result) {
        // Type 0 goes to onUpdateCancelStateResult and any other value to onResultReceived. Both
        // paths cast the key to String and the result to Bundle, so other argument types throw
        // ClassCastException.
        switch (this.type) {
            case 0:
                return OrdersFragment.onUpdateCancelStateResult(this.fragment, (String) requestKey, (Bundle) result);
            default:
                return OrdersFragment.onResultReceived(this.fragment, (String) requestKey, (Bundle) result);
        }
    }
}
