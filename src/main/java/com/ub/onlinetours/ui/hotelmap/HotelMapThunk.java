/*
 * Zero-argument function bound to a HotelMapFragment. Its kind, fixed at construction, selects
 * which of the fragment's static resolve methods invoke calls. The result comes back as a plain
 * Object for the caller to cast.
 */
package com.ub.onlinetours.ui.hotelmap;

import kotlin.jvm.functions.Function0;

// Лямбда-выражение Kotlin (Function0)
public final class HotelMapThunk implements Function0 {
    public final int kind;
    public final HotelMapFragment fragment;

    public HotelMapThunk(HotelMapFragment hotelMapFragment, int i10) {
        this.kind = i10;
        this.fragment = hotelMapFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HotelMapFragment.resolvePresenter(this.fragment);
            case 1:
                return HotelMapFragment.resolveColorSurfaceBrand(this.fragment);
            case 2:
                return HotelMapFragment.resolveColorBackground(this.fragment);
            case 3:
                return HotelMapFragment.resolveColorBackgroundViewed(this.fragment);
            case 4:
                return HotelMapFragment.resolveColorTextWhite(this.fragment);
            case 5:
                return HotelMapFragment.resolveDrawableFavoriteOnActive(this.fragment);
            // Any kind outside 0 to 5, such as 6 or -1, falls here and yields the inactive
            // favorite drawable.
            default:
                return HotelMapFragment.resolveDrawableFavoriteOnNonActive(this.fragment);
        }
    }
}
