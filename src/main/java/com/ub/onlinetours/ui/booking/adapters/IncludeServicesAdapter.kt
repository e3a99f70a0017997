/*
 * Binds a list of included services to RecyclerView rows. onCreateViewHolder inflates
 * rv_include_service into an IncludeServicesItemViewHolder, and onBindViewHolder fills its title,
 * cost and checkbox image from the matching entry of items. items is lateinit, so it must be
 * assigned before the RecyclerView asks for the item count.
 */
package com.ub.onlinetours.ui.booking.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.booking.adapters.viewholders.IncludeServicesItemViewHolder
import com.ub.onlinetours.ui.booking.models.BookingViewModel

class IncludeServicesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var items: List<Any>

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts assume every row uses IncludeServicesItemViewHolder and every entry is
        // ServiceIncludeData; any other type throws ClassCastException.
        val vh = holder as IncludeServicesItemViewHolder
        val item = items[position] as BookingViewModel.IncludeServicesData.ServiceIncludeData

        val title = item.title
        vh.titleView.text = title

        val cost = item.cost

        val costView = vh.costView
        if (cost == 0) {
            costView.visibility = View.GONE
        } else {
            // Visibility is set back explicitly because a recycled holder may still be hidden from
            // an earlier zero-cost row.
            costView.visibility = View.VISIBLE
            costView.text = "$cost \u20BD"
        }

        val image = if (item.included) vh.checkboxOnDrawable else vh.checkboxOffDrawable
        vh.checkboxView.setImageDrawable(image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.rv_include_service, parent, false)
        return IncludeServicesItemViewHolder(view)
    }
}
