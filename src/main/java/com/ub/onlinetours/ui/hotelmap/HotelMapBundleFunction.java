package com.ub.onlinetours.ui.hotelmap;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

// Лямбда-выражение Kotlin (Function2)
public final class HotelMapBundleFunction implements Function2 {
    public final int kind;
    public final HotelMapFragment fragment;

    public HotelMapBundleFunction(HotelMapFragment hotelMapFragment, int i10) {
        this.kind = i10;
        this.fragment = hotelMapFragment;
    }

    /**
     * p0 must be the String result key and p1 the Bundle, or the casts throw ClassCastException.
     * Any kind other than 0, 1 or 2 falls through to onAuthChanged.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        // Диспетчеризация по типу сцeнария:
        // Случай 0:	 Лямбда вызывает HotelMapFragment.onApplyFilterResult(fragment, resultKey, bundle)
        // Случай 1:	 Лямбда вызывает HotelMapFragment.onOverviewClosed(fragment, resultKey, bundle)
        // Случай 2:    Лямбда вызывает HotelMapFragment.onSearchParamsChanged(fragment, resultKey, bundle)
        // Случай 3:	 Лямбда вызывает HotelMapFragment.onAuthChanged(fragment, resultKey, bundle)
        switch (this.kind) {
            case 0:
                return HotelMapFragment.onApplyFilterResult(this.fragment, (String) p0, (Bundle) p1);
            case 1:
                return HotelMapFragment.onOverviewClosed(this.fragment, (String) p0, (Bundle) p1);
            case 2:
                return HotelMapFragment.onSearchParamsChanged(this.fragment, (String) p0, (Bundle) p1);
            default:
                return HotelMapFragment.onAuthChanged(this.fragment, (String) p0, (Bundle) p1);
        }
    }
}
