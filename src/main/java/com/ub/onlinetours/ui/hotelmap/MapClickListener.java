/*
 * Click listener bound to a HotelMapFragment: kind 0 forwards the click to the filter handler, 1
 * to zoom in and any other value to zoom out. Each target is a static fragment method that
 * receives the fragment and the clicked view.
 */
package com.ub.onlinetours.ui.hotelmap;

import android.view.View;

// Обработчик нажатий для HotelMapFragment
public final class MapClickListener implements View.OnClickListener {
    public final int kind;
    public final HotelMapFragment fragment;

    public MapClickListener(HotelMapFragment hotelMapFragment, int i10) {
        this.kind = i10;
        this.fragment = hotelMapFragment;
    }

    @Override
    public final void onClick(View view) {
        int i10 = this.kind;
        HotelMapFragment hotelMapFragment = this.fragment;

        switch (i10) {
            case 0:
                HotelMapFragment.onFilterButtonClick(hotelMapFragment, view);
                return;
            case 1:
                HotelMapFragment.onZoomInClick(hotelMapFragment, view);
                return;
            // Values such as 2 or -1 both land in this zoom-out branch.
            default:
                HotelMapFragment.onZoomOutClick(hotelMapFragment, view);
                return;
        }
    }
}
