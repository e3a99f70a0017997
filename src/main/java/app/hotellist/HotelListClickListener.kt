package app.hotellist

import android.view.View

/**
 * Clicks of the hotel results list: a view of a hotel card, the map button row and the
 * choose-tour placeholder row.
 */
interface HotelListClickListener<T> {
    fun onClick(v: View, hotel: T, position: Int)

    fun onMapButtonClick()

    fun onChooseTourClick()
}
