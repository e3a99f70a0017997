/*
 * Insets listener bound to a HotelMapFragment that forwards each view and its insets to the
 * fragment's static onApplyWindowInsets. It returns whatever insets that method gives back.
 */
package com.ub.onlinetours.ui.hotelmap;

import viewcompat.OnApplyWindowInsetsListener;
import viewcompat.WindowInsetsCompat;

import android.view.View;

// Лямбда-выражение Kotlin
public final class MapWindowInsetsListener implements OnApplyWindowInsetsListener {
    public final HotelMapFragment fragment;

    public MapWindowInsetsListener(HotelMapFragment hotelMapFragment) {
        this.fragment = hotelMapFragment;
    }

    @Override // viewcompat.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return HotelMapFragment.onApplyWindowInsets(this.fragment, view, windowInsetsCompat);
    }
}
