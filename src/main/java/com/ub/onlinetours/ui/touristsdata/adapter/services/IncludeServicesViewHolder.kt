package com.ub.onlinetours.ui.touristsdata.adapter.services

import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.databinding.RvOrderDetailIncludeServiceBinding

/**
 * An included service row: its name and its price (or free).
 */
class IncludeServicesViewHolder(
    val binding: RvOrderDetailIncludeServiceBinding
) : RecyclerView.ViewHolder(binding.root)
