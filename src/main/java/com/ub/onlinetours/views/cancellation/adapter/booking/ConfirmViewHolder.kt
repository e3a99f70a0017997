/*
 * Holds one confirmation row, wrapping a DualTextBinding inflated against the parent without
 * attaching it, as RecyclerView requires.
 */
package com.ub.onlinetours.views.cancellation.adapter.booking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DualTextBinding

class ConfirmViewHolder(val binding: DualTextBinding) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        DualTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
