package com.ub.onlinetours.ui.tourslist

import android.os.Bundle

object TourListFragmentFactory {
    /**
     * Lets Java callers use newInstance without going through INSTANCE.
     */
    @JvmStatic
    fun newInstance(
        transportType: String?,
        hotelId: Int,
        hotelName: String,
        tourPrice: Int?,
        hotelEntryPointType: String?,
        departureId: Int?,
    ): ToursListFragment {
        val toursListFragment = ToursListFragment()
        val arguments = Bundle().apply {
            putString("EXTRA_TRANSPORT_TYPE", transportType)
            putInt("EXTRA_HOTEL_ID", hotelId)
            putString("EXTRA_HOTEL_NAME", hotelName)
            // Null ints are left out rather than stored, so readers must check the key first.
            if (tourPrice != null) {
                putInt("TOUR_PRICE", tourPrice)
            }
            // Null strings are still stored under their keys.
            putString("HOTEL_ENTRY_POINT_TYPE", hotelEntryPointType)
            if (departureId != null) {
                putInt("DEPARTURE_ID", departureId)
            }
        }
        toursListFragment.arguments = arguments
        return toursListFragment
    }
}
