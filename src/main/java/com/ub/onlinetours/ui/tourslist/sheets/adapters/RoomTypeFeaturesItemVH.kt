/*
 * RecyclerView item holder whose view is the root of a ViewBannerMilesBinding; it stores a
 * TransferAdapter and the binding and adds no behaviour.
 */
package com.ub.onlinetours.ui.tourslist.sheets.adapters

import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.databinding.ViewBannerMilesBinding
import com.ub.onlinetours.ui.flightdetails.adapter.TransferAdapter

class RoomTypeFeaturesItemVH(
    private val adapter: TransferAdapter,
    val binding: ViewBannerMilesBinding,
) : RecyclerView.ViewHolder(binding.root) {

}
