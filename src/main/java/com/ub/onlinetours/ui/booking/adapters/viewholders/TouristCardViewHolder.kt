/*
 * Caches a tourist card's views and fails at construction through !! if any id is missing. A card
 * tap is reported to the adapter's listener.
 */
package com.ub.onlinetours.ui.booking.adapters.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.booking.adapters.TouristCardAdapter
import com.ub.onlinetours.ui.booking.models.BookingViewModel.TouristDataItem

class TouristCardViewHolder(view: View, val onClickTouristCardListener: TouristCardAdapter.OnClickTouristCardListener?): RecyclerView.ViewHolder(view) {
    val titleView = view.findViewById<TextView>(R.id.title)!!
    val subtitle = view.findViewById<TextView>(R.id.subtitle)!!
    val subtitle2 = view.findViewById<TextView>(R.id.subtitle2)!!
    val enterDataText = view.findViewById<TextView>(R.id.subtitle_empty)!!
    val root = view.findViewById<View>(R.id.card_root)!!

    /**
     * Sends the item with bindingAdapterPosition, which is RecyclerView.NO_POSITION when the
     * holder is no longer bound; a null listener ignores the tap.
     */
    fun onCardClick(item: TouristDataItem) {
        onClickTouristCardListener?.onClickTouristCard(item, bindingAdapterPosition)
    }
}
