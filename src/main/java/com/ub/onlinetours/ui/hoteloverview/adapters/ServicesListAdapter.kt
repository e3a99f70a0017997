/*
 * Holds a single view holder for preview-info rows. It keeps the TransferAdapter it is given and
 * exposes the binding's tourName and description views.
 */
package com.ub.onlinetours.ui.hoteloverview.adapters

import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.databinding.ItemPreviewInfoBinding
import com.ub.onlinetours.ui.flightdetails.adapter.TransferAdapter

class ServicesListAdapter {
    class BulletList(val adapter: TransferAdapter, binding: ItemPreviewInfoBinding) : RecyclerView.ViewHolder(binding.rootView){
        val tvText = binding.tourName
        val tvAdditionalText = binding.description
    }
}
