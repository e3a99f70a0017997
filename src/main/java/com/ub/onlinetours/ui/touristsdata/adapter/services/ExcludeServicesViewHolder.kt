/*
 * Exposes an optional-service row's bound views under fixed field names, so binding code reaches
 * the title, subtitle, container and add icon directly.
 */
package com.ub.onlinetours.ui.touristsdata.adapter.services

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.databinding.RvOrderDetailExcludeServiceBinding

/**
 * An optional service row, with its views under service-list names.
 */
class ExcludeServicesViewHolder(
    val binding: RvOrderDetailExcludeServiceBinding
) : RecyclerView.ViewHolder(binding.root) {
    val tvExcludedTitle: TextView = binding.tvOrderDetailServiceTitle
    val tvExcludedSubtitleTitle: TextView = binding.tvOrderDetailServiceSubtitle
    /**
     * The container is the binding's root, so it is the whole row view.
     */
    val rlExcludedServicesContainer: ConstraintLayout = binding.root
    val ivPlusAddService: ImageView = binding.ivOrderDetailServiceAdd
}
