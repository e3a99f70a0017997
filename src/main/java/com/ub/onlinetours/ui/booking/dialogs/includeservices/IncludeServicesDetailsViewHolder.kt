/*
 * Builds a row from its parent by inflating ItemServicesBinding with the parent's context. It
 * loads the selected and cleared drawables once per holder, so binding only swaps them.
 */
package com.ub.onlinetours.ui.booking.dialogs.includeservices

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemServicesBinding

class IncludeServicesDetailsViewHolder private constructor(
    val binding: ItemServicesBinding
) : RecyclerView.ViewHolder(binding.rootView) {
    constructor(parent:ViewGroup) : this(
        ItemServicesBinding.inflate(LayoutInflater.from(parent.context), parent)
    )

    /**
     * getDrawable returns a nullable Drawable, which the adapter hands to the image view as is.
     */
    val checkboxOnDrawable =  ContextCompat.getDrawable(binding.rootView.context, R.drawable.ic_selected)
    val checkboxOffDrawable =  ContextCompat.getDrawable(binding.rootView.context, R.drawable.ic_clear)

}
