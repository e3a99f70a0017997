/*
 * Uses the ListBinding2's rootLayout as the item view and keeps the binding.
 */
package app.booking.adapters

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.ListBinding2

class TouristBindingHolder(val binding: ListBinding2) :
    RecyclerView.ViewHolder(binding.rootLayout)
