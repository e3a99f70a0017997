package com.ub.onlinetours.ui.tourslist

/**
 * The tours list of one hotel as the subscriptions screen opens it. The nights come from the search state that the
 * screen stored before (minNight is that search's first night count), so the list's arguments don't carry them.
 */
object TourListFragmentFactory {
    fun newInstance(
        ticketStrategy: String,
        hotelId: Int,
        hotelName: String,
        minNight: Int,
        sourceScreen: String,
        departureCityId: Int?,
    ): ToursListFragment = ToursListFragment.newInstance(ticketStrategy, hotelId, hotelName, null, sourceScreen, departureCityId)
}
