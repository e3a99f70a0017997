/*
 * Holds a flight summary binding and two click handlers for a hotel section row. Its nested
 * RecyclerView is configured once, when the holder is created.
 */
package app.flightdetails.adapter

import androidx.recyclerview.widget.RecyclerView
import app.tours.adapters.CollectionSpacingDecoration
import app.ui.banner.ClickHandlerAdapter
import app.ui.binding2.FlightSummaryBinding
import com.skydoves.balloon.Balloon as l_2

class HotelSectionViewHolder(
    val binding: FlightSummaryBinding,
    onHotelClick: ClickHandlerAdapter,
    onRoomClick: ClickHandlerAdapter,
) : RecyclerView.ViewHolder(binding.root) {

    var balloon: l_2? = null
    val onHotelClick: Function1<*, *> = onHotelClick
    val onRoomClick: Function1<*, *> = onRoomClick

    init {
        with(binding.recyclerView) {
            // Setting the item animator to null turns off RecyclerView's default add, remove,
            // change and move animations for this list.
            itemAnimator = null
            g(CollectionSpacingDecoration(4, 6))
        }
    }
}
