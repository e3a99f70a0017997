/*
 * Holds a view holder for one block of several boolean options. The holder inflates
 * item_multiple_bool_blocks without attaching it to parent, and it fails early if a required child
 * is missing. It wraps the checkbox list, the divider and the title in an ItemServicesBinding. Its
 * public listener is the one that selection code calls to report picks and removals.
 */
package com.ub.onlinetours.ui.filters.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemServicesBinding
import com.ub.onlinetours.ui.hotelsearch.interfaces.IFilterChooseListener

class MultipleBooleanBlocksAdapter {
	class MultipleBoolBlocksViewHolder(
		parent: ViewGroup,
		val onFilterChooseListener: IFilterChooseListener?, ) :
		RecyclerView.ViewHolder(
			LayoutInflater.from(parent.context).inflate(R.layout.item_multiple_bool_blocks, parent, false)) {
		val binding: ItemServicesBinding

		/**
		 * Runs during construction, so a holder can't exist with an incomplete binding, and the
		 * root must be a ConstraintLayout, or the cast throws.
		 */
		init {
			val checkboxesRecycler = ViewBindings.findChildViewById<RecyclerView>(itemView, R.id.checkboxes_recycler)
				?: throw missingViewError(R.id.checkboxes_recycler)
			val divider = ViewBindings.findChildViewById<View>(itemView, R.id.divider)
				?: throw missingViewError(R.id.divider)
			val title = ViewBindings.findChildViewById<TextView>(itemView, R.id.title)
				?: throw missingViewError(R.id.title)
			binding = ItemServicesBinding(itemView as ConstraintLayout, checkboxesRecycler, divider, title, 3)
		}

		/**
		 * Uses itemView's resources, so the message names the full identifier, for example ending
		 * in ":id/divider".
		 */
		private fun missingViewError(id: Int): NullPointerException =
			NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(id)))
	}
}
