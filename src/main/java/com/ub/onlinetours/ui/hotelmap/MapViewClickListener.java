/*
 * Click listener bound to a HotelOverviewMapFragment: kind 0 calls the fragment's static zoom-out
 * handler, and any nonzero kind, such as 1, calls zoom-in. Each handler receives the fragment and
 * the clicked view.
 */
package com.ub.onlinetours.ui.hotelmap;

import android.view.View;

// Обработчик нажатий для HotelOverviewMapFragment
public final class MapViewClickListener implements View.OnClickListener {
    public final int kind;
    public final HotelOverviewMapFragment fragment;

    public MapViewClickListener(HotelOverviewMapFragment hotelOverviewMapFragment, int i10) {
        this.kind = i10;
        this.fragment = hotelOverviewMapFragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            HotelOverviewMapFragment.onZoomInClicked(this.fragment, view);
        } else {
            HotelOverviewMapFragment.onZoomOutClicked(this.fragment, view);
        }
    }
}
