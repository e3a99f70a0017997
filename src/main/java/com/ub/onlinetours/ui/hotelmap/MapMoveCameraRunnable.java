/*
 * Runnable that moves a HotelMapFragment's map camera to one hotel. It builds a LatLng from the
 * hotel's latitude and longitude, then calls moveCameraWithExactGap with the presenter's current
 * zoom, false and 20.
 */
package com.ub.onlinetours.ui.hotelmap;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.ub.onlinetours.ui.hotelmap.models.Hotel;

// Лямбда-выражение Kotlin (Runnable).
//
// Перемещение камеры к координатам выбранной гостиницы.
public final class MapMoveCameraRunnable implements Runnable {
    public final int kind;
    public final HotelMapFragment fragment;
    public final Hotel hotel;

    public MapMoveCameraRunnable(View view, HotelMapFragment hotelMapFragment, Hotel hotel, int i10) {
        this.kind = i10;
        this.fragment = hotelMapFragment;
        this.hotel = hotel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Hotel hotel = this.hotel;
                // The zoom is read from the presenter when run executes, not at construction, so a
                // zoom change made between posting and running is the one used.
                this.fragment.moveCameraWithExactGap(new LatLng(hotel.getLat(), hotel.getLng()), this.fragment.getPresenter().getCurrentZoom(), false, 20);
                return;

            default:
                Hotel hotel2 = this.hotel;
                this.fragment.moveCameraWithExactGap(new LatLng(hotel2.getLat(), hotel2.getLng()), this.fragment.getPresenter().getCurrentZoom(), false, 20);
                return;
        }
    }
}
