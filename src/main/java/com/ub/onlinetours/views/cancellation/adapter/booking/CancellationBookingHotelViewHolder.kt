/*
 * Inflates the hotel row of the cancellation booking list and, once per holder at construction,
 * attaches a new SummaryFeaturesRvAdapter to the nested recycler inside the ivBanner binding.
 * Later binding only needs to hand data to summaryRecycler.
 */
package com.ub.onlinetours.views.cancellation.adapter.booking

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvBannersItemBinding
import com.ub.onlinetours.ui.hotelsearch.PaddingItemDecoration
import com.ub.onlinetours.ui.toursgroup.adapters.SummaryFeaturesRvAdapter

class CancellationBookingHotelViewHolder(
    parent: ViewGroup,
) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_cancellation_booking_hotel, parent, false),
    ) {
    val binding: RvBannersItemBinding = RvBannersItemBinding.bind(itemView)

    val summaryRecycler: SummaryFeaturesRvAdapter?

    init {

        summaryRecycler = SummaryFeaturesRvAdapter()

        binding.ivBanner.recyclerSummaryFeatures.apply {
            adapter = summaryRecycler
            itemAnimator = null

            // Kept in init, because adding the decoration on each bind would stack it on recycled
            // holders.
            addItemDecoration(PaddingItemDecoration(2, 8))
        }
    }
}
