package callbacks

import com.ub.onlinetours.ui.booking.models.BookingViewModel

/** A tourist card of the booking list was tapped: the tourist, its position, and how many tourists its list has. */
typealias ContactActionCallback = (BookingViewModel.TouristDataItem, Int, Int) -> Unit
