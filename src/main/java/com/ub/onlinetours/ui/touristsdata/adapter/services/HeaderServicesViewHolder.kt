package com.ub.onlinetours.ui.touristsdata.adapter.services

import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.databinding.ItemServicesHeaderBinding

/**
 * A services header row (included or optional services).
 */
class HeaderServicesViewHolder(
    val binding: ItemServicesHeaderBinding
) : RecyclerView.ViewHolder(binding.root)
