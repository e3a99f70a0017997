/*
 * Forwards a tourist click to action with the tourist, its position and the size of
 * touristsData.childs, read when the click happens rather than at construction.
 */
package app.booking.adapters

import app.booking.adapter.TouristCallback
import callbacks.ContactActionCallback
import com.ub.onlinetours.ui.booking.models.BookingViewModel

class ChildTouristCallback(
    val action: ContactActionCallback,
    val touristsData: BookingViewModel.TouristsData,
) : TouristCallback {
    override fun onTouristClick(tourist: BookingViewModel.TouristDataItem, position: Int) {
        action.invoke(
            tourist,
            position,
            touristsData.childs.size,
        )
    }
}
