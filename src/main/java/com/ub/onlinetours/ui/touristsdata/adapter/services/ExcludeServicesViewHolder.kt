package com.ub.onlinetours.ui.touristsdata.adapter.services

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.databinding.ViewToolbarBinding

/**
 * Wraps the toolbar layout binding and exposes its views under service-list names.
 */
class ExcludeServicesViewHolder(
    val binding: ViewToolbarBinding
) : RecyclerView.ViewHolder(binding.rootView as ConstraintLayout) {
    val tvExcludedTitle: TextView = binding.title
    val tvExcludedSubtitleTitle: TextView = binding.subtitle
    /**
     * These casts also throw at construction if the layout changes the view types.
     */
    val rlExcludedServicesContainer = binding.textBlock as ConstraintLayout
    val ivPlusAddService = binding.back as ImageView
}
