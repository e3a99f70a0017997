/*
 * Inflates the baggage row of the flight details list without attaching it to the parent. It then
 * resolves the row's required child views once, at creation, and packs them into a binding that
 * callers read through the public field. If any view is missing, construction stops with an
 * exception naming that resource.
 */
package com.ub.onlinetours.ui.flightdetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemFlightBinding
import androidx.viewbinding.ViewBindings

class DetailsFlightBaggageViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.item_details_flight_baggage,
        parent,
        false
    )
) {
    /**
     * Assigned exactly once in init; each view it holds is non-null, since every lookup either
     * returns a view or throws.
     */
    val binding: ItemFlightBinding

    init {
        val view = itemView

        // Fails on the first required view that the layout lacks
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val baggage = ViewBindings.findChildViewById<TextView>(view, R.id.baggage) ?: missing(R.id.baggage)
        // The two icons are only checked for presence and are not kept, so the layout must still
        // contain them.
        ViewBindings.findChildViewById<ImageView>(view, R.id.baggage_icon) ?: missing(R.id.baggage_icon)
        val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
            ?: missing(R.id.description)
        val handBaggage = ViewBindings.findChildViewById<TextView>(view, R.id.hand_baggage)
            ?: missing(R.id.hand_baggage)
        ViewBindings.findChildViewById<ImageView>(view, R.id.hand_baggage_icon) ?: missing(R.id.hand_baggage_icon)
        val toEachPerson = ViewBindings.findChildViewById<TextView>(view, R.id.to_each_person)
            ?: missing(R.id.to_each_person)

        binding = ItemFlightBinding(view as FrameLayout, baggage, description as View, handBaggage as View, toEachPerson, 1)
    }
}
