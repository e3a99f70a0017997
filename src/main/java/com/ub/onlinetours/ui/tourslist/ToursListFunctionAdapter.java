/*
 * Supplies one of three ToursListFragment delegates on demand: invoke returns providerDelegate for
 * type 0, priceGraphAdapterDelegate for type 1 and listAdapterDelegate for every other type.
 */
package com.ub.onlinetours.ui.tourslist;

import kotlin.jvm.functions.Function0;

public final class ToursListFunctionAdapter implements Function0 {
    public final int type;
    public final ToursListFragment fragment;

    public ToursListFunctionAdapter(ToursListFragment toursListFragment, int i) {
        this.type = i;
        this.fragment = toursListFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ToursListFragment.providerDelegate(this.fragment);
            case 1:
                return ToursListFragment.priceGraphAdapterDelegate(this.fragment);
            // Negative types and types above 1 both reach this branch.
            default:
                return ToursListFragment.listAdapterDelegate(this.fragment);
        }
    }
}
