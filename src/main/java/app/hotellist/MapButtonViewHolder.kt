/*
 * Holds the map-button row at adapter position 0. A tap on its floating panel is passed to the
 * adapter's click listener as a map-button event, and is ignored when no listener is set.
 */
package app.hotellist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.databinding.RvHotelListMapButtonBinding

class MapButtonViewHolder(val adapter: HotelListAdapter, view: View) : RecyclerView.ViewHolder(view),
    View.OnClickListener {
    private val binding by viewBinding(RvHotelListMapButtonBinding::bind)

    init {
        with(binding) {
            bottomFloatPanel.setOnClickListener(this@MapButtonViewHolder)
        }
    }

    override fun onClick(v: View?) {
        adapter.clickListener?.onMapButtonClick()
    }
}
