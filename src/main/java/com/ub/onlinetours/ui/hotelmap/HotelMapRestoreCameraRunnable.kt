package com.ub.onlinetours.ui.hotelmap

import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.ub.onlinetours.ui.hotelmap.models.Hotel

// Moves the camera back to the hotel at the presenter's zoom, without animation.
class HotelMapRestoreCameraRunnable(
    view: View,
    private val fragment: HotelMapFragment,
    private val hotel: Hotel,
) : Runnable {
    override fun run() {
        val targetHotelPosition = LatLng(hotel.lat, hotel.lng)
        // The zoom is read when the runnable runs, not when it is built, so a zoom recorded on the
        // presenter afterwards is used.
        HotelMapFragment.moveCameraWithExactGap(
            fragment,
            targetHotelPosition,
            fragment.presenter.currentZoom,
            false
        )
    }
}
