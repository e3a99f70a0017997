/*
 * Wraps a toolbar-layout binding as a RecyclerView row and resolves the radio-on and radio-off
 * drawables once, when the holder is created, from the row view's context.
 */
package com.ub.onlinetours.ui.booking.dialogs.sheetselector

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ViewToolbarBinding

class SheetSelectorViewHolder(
    val binding: ViewToolbarBinding,
) : RecyclerView.ViewHolder(binding.rootView) {
    /**
     * Either drawable may be null if ContextCompat cannot resolve the resource.
     */
    val checkboxOnDrawable: Drawable? = ContextCompat.getDrawable(binding.rootView.context, R.drawable.radio_on)
    val checkboxOffDrawable: Drawable? = ContextCompat.getDrawable(binding.rootView.context, R.drawable.radio_off)
}
