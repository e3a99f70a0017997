package com.ub.onlinetours.ui.touristsdata.adapter.services

import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.databinding.RvBannersItemBinding

/**
 * The cast throws at construction if the banner item's root is not a FrameLayout.
 */
class HeaderServicesViewHolder(
    val binding: RvBannersItemBinding
) : RecyclerView.ViewHolder(binding.rootView as FrameLayout)
