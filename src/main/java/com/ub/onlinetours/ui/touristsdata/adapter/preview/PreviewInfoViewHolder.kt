/*
 * Wraps a preview-info row's generated view binding, whose root view becomes the holder's item
 * view.
 */
package com.ub.onlinetours.ui.touristsdata.adapter.preview

import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.databinding.ItemPreviewInfoBinding

class PreviewInfoViewHolder(
    val binding: ItemPreviewInfoBinding
) : RecyclerView.ViewHolder(binding.rootView)
