package com.ub.onlinetours.ui.touristsdata.adapter.services

import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.databinding.ItemPreviewInfoBinding

/**
 * Uses the same binding type as PreviewInfoViewHolder, so both holders share one item layout.
 */
class IncludeServicesViewHolder(
    val binding: ItemPreviewInfoBinding
) : RecyclerView.ViewHolder(binding.rootView)
