/*
 * Keeps the BlockOrderDetailsRoomBinding for later binding and gives its rootView to RecyclerView
 * as the item view.
 */
package com.ub.onlinetours.ui.booking.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.databinding.BlockOrderDetailsRoomBinding

class TourPreviewBlockViewHolder(
    binding: BlockOrderDetailsRoomBinding
): RecyclerView.ViewHolder(binding.rootView) {
    val binding: BlockOrderDetailsRoomBinding

    init {
        this.binding = binding
    }
}
