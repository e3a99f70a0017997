/*
 * Holds the placeholder row shown at the end of the hotel list. A tap on its button is passed to
 * the adapter's click listener as a choose-tour event, and is ignored when no listener is set.
 */
package app.hotellist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.databinding.RvHotelListCollectionPlaceholderBinding

class ChooseTourViewHolder(val adapter: HotelListAdapter, view: View) : RecyclerView.ViewHolder(view),
    View.OnClickListener {
    private val binding by viewBinding(RvHotelListCollectionPlaceholderBinding::bind)

    init {
        with(binding) {
            button.setOnClickListener(this@ChooseTourViewHolder)
        }
    }

    override fun onClick(v: View?) {
        adapter.clickListener?.onChooseTourClick()
    }
}
