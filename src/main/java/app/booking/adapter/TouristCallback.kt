package app.booking.adapter

import com.ub.onlinetours.ui.booking.models.BookingViewModel

/** What a tourist card of the booking list does when tapped: it gets the card's tourist and its position. */
interface TouristCallback {
    fun onTouristClick(tourist: BookingViewModel.TouristDataItem, position: Int)
}
