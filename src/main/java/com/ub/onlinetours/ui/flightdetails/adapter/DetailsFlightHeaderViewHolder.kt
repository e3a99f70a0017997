/*
 * Inflates the header row of the flight details list and, in the constructor, looks up each
 * required child view by id and stores them in one binding. Lookups run in a fixed order, and the
 * first absent id aborts construction with an exception. A layout change that drops or renames a
 * view therefore fails as soon as the row is created rather than later.
 */
package com.ub.onlinetours.ui.flightdetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemFavoriteDetailsBinding
import androidx.viewbinding.ViewBindings

class DetailsFlightHeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.item_details_flight_header,
        parent,
        false
    )
) {
    val binding: ItemFavoriteDetailsBinding

    init {
        val view = itemView

        // Fails on the first required view that the layout lacks
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // findChildViewById searches the descendants of the inflated root, not the root itself.
        val flightTitle = ViewBindings.findChildViewById<TextView>(view, R.id.flight_title)
            ?: missing(R.id.flight_title)
        val header = ViewBindings.findChildViewById<FrameLayout>(view, R.id.header) ?: missing(R.id.header)
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon) ?: missing(R.id.icon)
        val iconBlock = ViewBindings.findChildViewById<FrameLayout>(view, R.id.icon_block)
            ?: missing(R.id.icon_block)
        val iconThree = ViewBindings.findChildViewById<ImageView>(view, R.id.icon_three)
            ?: missing(R.id.icon_three)
        val iconThreeBlock = ViewBindings.findChildViewById<FrameLayout>(view, R.id.icon_three_block)
            ?: missing(R.id.icon_three_block)
        val iconTwo = ViewBindings.findChildViewById<ImageView>(view, R.id.icon_two) ?: missing(R.id.icon_two)
        val iconTwoBlock = ViewBindings.findChildViewById<FrameLayout>(view, R.id.icon_two_block)
            ?: missing(R.id.icon_two_block)
        // linear_layout must exist but is not passed to the binding.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.linear_layout) ?: missing(R.id.linear_layout)
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title) ?: missing(R.id.title)

        // Several arguments share a type (ImageView or FrameLayout), so swapping them still
        // compiles but binds the wrong view; the root cast throws ClassCastException if the layout
        // root is not a LinearLayout.
        binding = ItemFavoriteDetailsBinding(
            view as LinearLayout,
            flightTitle,
            header,
            icon,
            iconBlock,
            iconThree,
            iconThreeBlock,
            iconTwo,
            iconTwoBlock,
            title
        )
    }
}
