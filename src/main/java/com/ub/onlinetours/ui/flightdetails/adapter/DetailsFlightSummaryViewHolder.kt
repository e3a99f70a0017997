/*
 * Wraps an already inflated summary binding and keeps two click callbacks and an optional balloon
 * as public state; its constructor only turns off item animations and adds one padding decoration
 * to the nested features list.
 */
package com.ub.onlinetours.ui.flightdetails.adapter

import androidx.recyclerview.widget.RecyclerView
import com.skydoves.balloon.Balloon
import com.ub.onlinetours.databinding.ItemSummaryBinding
import com.ub.onlinetours.ui.hotelsearch.PaddingItemDecoration

class DetailsFlightSummaryViewHolder(
    val binding: ItemSummaryBinding,
    val onHotelClick: (Any?) -> Unit,
    val onRoomClick: (Any) -> Unit
) : RecyclerView.ViewHolder(binding.rootView) {
    var visaBalloon: Balloon? = null

    init {
        binding.rvSummaryFeatures.apply {
            itemAnimator = null
            addItemDecoration(PaddingItemDecoration(4, 8))
        }

    }

}
