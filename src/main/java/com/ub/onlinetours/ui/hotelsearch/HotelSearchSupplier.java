/*
 * Supplies, on each invoke, what a HotelSearchFragment factory returns, chosen by classId: 0 gives
 * the fast filters adapter, 1 the adapter, and any other value the presenter; nothing is cached
 * here.
 */
package com.ub.onlinetours.ui.hotelsearch;

import kotlin.jvm.functions.Function0;

public final class HotelSearchSupplier implements Function0
{
    public final int classId;
    public final HotelSearchFragment sourceId;

    public HotelSearchSupplier(final HotelSearchFragment sourceId, final int classId) {
        this.classId = classId;
        this.sourceId = sourceId;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            default: {
                return HotelSearchFragment.createPresenter(this.sourceId);
            }
            case 1: {
                return HotelSearchFragment.createAdapter(this.sourceId);
            }
            case 0: {
                return HotelSearchFragment.createFastFiltersAdapter(this.sourceId);
            }
        }
    }
}
