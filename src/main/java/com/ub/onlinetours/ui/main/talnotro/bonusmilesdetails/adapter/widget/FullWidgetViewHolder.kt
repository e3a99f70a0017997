/*
 * Creates view holders for the full-width widget row. The secondary constructor inflates the
 * layout through the companion helper, which looks up three required children and fails early if
 * any is absent. It then wraps them in a binding that the adapter writes item data into.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ViewToolbarDialogBinding

import androidx.viewbinding.ViewBindings

class FullWidgetViewHolder private constructor(
    val binding: ViewToolbarDialogBinding
) : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(inflateBinding(parent))

    companion object {
        // Builds the exception but does not throw it, so each lookup's elvis branch can throw it
        // with the missing resource name included.
        private fun missingView(view: android.view.View, id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Inflates the full-width widget layout and binds its count, description and icon views
        private fun inflateBinding(parent: ViewGroup): ViewToolbarDialogBinding {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.block_bonus_miles_widget_full, parent, false)
            val count = ViewBindings.findChildViewById(view, R.id.count) as TextView?
                ?: throw missingView(view, R.id.count)
            val description = ViewBindings.findChildViewById(view, R.id.description) as TextView?
                ?: throw missingView(view, R.id.description)
            val icon = ViewBindings.findChildViewById(view, R.id.icon) as ImageView?
                ?: throw missingView(view, R.id.icon)
            return ViewToolbarDialogBinding(view as ConstraintLayout, count, description, icon, 2)
        }
    }
}
