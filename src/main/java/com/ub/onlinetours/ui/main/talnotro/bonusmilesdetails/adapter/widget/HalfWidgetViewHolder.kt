/*
 * Holds a half-width widget row. Its secondary constructor inflates the generated binding against
 * the parent without attaching it, so the RecyclerView can add it itself.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.databinding.ItemWidgetHalfBinding

class HalfWidgetViewHolder private constructor(
    val binding: ItemWidgetHalfBinding
) : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(
        ItemWidgetHalfBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
