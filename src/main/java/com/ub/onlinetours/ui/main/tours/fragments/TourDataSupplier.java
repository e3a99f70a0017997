/*
 * Adapts four TourDataFragment factory methods to a no-argument Kotlin function. invoke returns
 * whatever the method chosen by variant creates for the held fragment.
 */
package com.ub.onlinetours.ui.main.tours.fragments;

import kotlin.jvm.functions.Function0;

public final class TourDataSupplier implements Function0 {
    // Selects which fragment factory method this instance forwards to.
    public final int variant;
    public final TourDataFragment fragment;

    public TourDataSupplier(TourDataFragment tourDataFragment, int variant) {
        this.variant = variant;
        this.fragment = tourDataFragment;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        TourDataFragment tourDataFragment = this.fragment;
        // 0 creates the presenter, 1 the banners adapter, 2 the collection adapter, and every
        // other value the history adapter.
        switch (variant) {
            case 0:
                return TourDataFragment.createPresenter(tourDataFragment);
            case 1:
                return TourDataFragment.createBannersAdapter(tourDataFragment);
            case 2:
                return TourDataFragment.createCollectionAdapter(tourDataFragment);
            default:
                return TourDataFragment.createHistoryAdapter(tourDataFragment);
        }
    }
}
