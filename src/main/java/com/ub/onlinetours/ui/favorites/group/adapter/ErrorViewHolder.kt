/*
 * Holds the error-state row of the favorites list; the parent-taking constructor inflates
 * ItemStateErrorBinding unattached so RecyclerView can attach the view itself.
 */
package com.ub.onlinetours.ui.favorites.group.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.databinding.ItemStateErrorBinding

class ErrorViewHolder(
    binding: ItemStateErrorBinding,
) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        ItemStateErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
