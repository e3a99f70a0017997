/*
 * Holds an ItemServicesBinding for ServicesDetailsAdapter and resolves its two state drawables
 * once per holder instead of once per bind.
 */
package com.ub.onlinetours.ui.orderdetail.adapter.services

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemServicesBinding

class ServicesDetailsViewHolder private constructor(
    val binding: ItemServicesBinding,
) : RecyclerView.ViewHolder(binding.rootView as LinearLayout) {
    constructor(parent: ViewGroup) : this(
        ItemServicesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
        ),
    )

    /**
     * ContextCompat.getDrawable returns a nullable drawable, so these fields may be null. The
     * adapter passes a null to setImageDrawable, which clears the image.
     */
    val checkboxOnDrawable = ContextCompat.getDrawable(
        itemView.context,
        R.drawable.ic_selected,
    )
    val checkboxOffDrawable = ContextCompat.getDrawable(
        itemView.context,
        R.drawable.ic_clear,
    )
}
