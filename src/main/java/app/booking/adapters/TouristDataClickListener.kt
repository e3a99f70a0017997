package app.booking.adapters

import android.view.View
import com.ub.onlinetours.ui.booking.models.BookingViewModel

/** A tap on a tourist card (kind 1): the card's callback gets the tourist and the card's position. */
class TouristDataClickListener(
    val holder: TouristItemHolder,
    val item: BookingViewModel.TouristDataItem,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.callback?.onTouristClick(item, holder.absoluteAdapterPosition)
    }
}
