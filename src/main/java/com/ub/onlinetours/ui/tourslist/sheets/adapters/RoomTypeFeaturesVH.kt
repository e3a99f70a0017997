/*
 * RecyclerView item holder whose view is the root of an RvFilterTypeStartBinding; it stores an
 * ExcludeServicesAdapter and the binding and adds no behaviour.
 */
package com.ub.onlinetours.ui.tourslist.sheets.adapters

import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.databinding.RvFilterTypeStartBinding
import com.ub.onlinetours.ui.booking.adapters.ExcludeServicesAdapter

class RoomTypeFeaturesVH(
    private val adapter: ExcludeServicesAdapter,
    val binding: RvFilterTypeStartBinding,
) : RecyclerView.ViewHolder(binding.root) {

}
