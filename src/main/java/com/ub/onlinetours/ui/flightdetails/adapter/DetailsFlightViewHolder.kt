/*
 * Inflates the flight row of the flight details list and resolves a nested view tree in its
 * constructor. The flight block holds city, time and transfer sub-blocks plus info views. Each
 * sub-block's children are looked up inside that sub-block and bound into their own binding, and
 * these are composed into a flight binding wrapped by the root binding. A missing view at any
 * level aborts construction with an exception naming the absent resource.
 */
package com.ub.onlinetours.ui.flightdetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.BlockFlightCityBinding
import com.ub.onlinetours.databinding.BlockTransferBinding
import com.ub.onlinetours.databinding.ItemFlightBinding
import com.ub.onlinetours.databinding.RvBannersItemBinding
import com.ub.onlinetours.databinding.ViewToolbarBinding
import androidx.viewbinding.ViewBindings

class DetailsFlightViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.item_details_flight,
        parent,
        false
    )
){
    val binding: RvBannersItemBinding
    /**
     * Created with 0 and replaceable; this constructor does not attach it to transfer_recycler.
     */
    var transferAdapter = TransferAdapter(0)

    init {
        val view = itemView

        // Fails on the first required view that the given block lacks
        fun missing(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Every later lookup is scoped to this block or one of its sub-blocks, so an id only
        // matches inside the block it belongs to.
        val blockFlight = ViewBindings.findChildViewById<View>(view, R.id.block_flight)
            ?: missing(view, R.id.block_flight)

        // The sub-block view is found first, and its four text views are then searched only
        // beneath it.
        val blockFlightCity = ViewBindings.findChildViewById<View>(blockFlight, R.id.block_flight_city)
            ?: missing(blockFlight, R.id.block_flight_city)
        val arrivalAirportName = ViewBindings.findChildViewById<TextView>(blockFlightCity, R.id.arrival_airport_name)
            ?: missing(blockFlightCity, R.id.arrival_airport_name)
        val arrivalCityName = ViewBindings.findChildViewById<TextView>(blockFlightCity, R.id.arrival_city_name)
            ?: missing(blockFlightCity, R.id.arrival_city_name)
        val departureAirportName = ViewBindings.findChildViewById<TextView>(blockFlightCity, R.id.departure_airport_name)
            ?: missing(blockFlightCity, R.id.departure_airport_name)
        val departureCityName = ViewBindings.findChildViewById<TextView>(blockFlightCity, R.id.departure_city_name)
            ?: missing(blockFlightCity, R.id.departure_city_name)
        // The city container is cast to ConstraintLayout; a different container type in the layout
        // throws ClassCastException here.
        val cityBinding = BlockFlightCityBinding(
            blockFlightCity as ConstraintLayout,
            arrivalAirportName,
            arrivalCityName,
            departureAirportName,
            departureCityName,
            0
        )

        val blockFlightTime = ViewBindings.findChildViewById<View>(blockFlight, R.id.block_flight_time)
            ?: missing(blockFlight, R.id.block_flight_time)
        val arrivalDate = ViewBindings.findChildViewById<TextView>(blockFlightTime, R.id.arrival_date)
            ?: missing(blockFlightTime, R.id.arrival_date)
        val arrivalTime = ViewBindings.findChildViewById<TextView>(blockFlightTime, R.id.arrival_time)
            ?: missing(blockFlightTime, R.id.arrival_time)
        val departureDate = ViewBindings.findChildViewById<TextView>(blockFlightTime, R.id.departure_date)
            ?: missing(blockFlightTime, R.id.departure_date)
        val departureTime = ViewBindings.findChildViewById<TextView>(blockFlightTime, R.id.departure_time)
            ?: missing(blockFlightTime, R.id.departure_time)
        val travelTime = ViewBindings.findChildViewById<TextView>(blockFlightTime, R.id.travelTime)
            ?: missing(blockFlightTime, R.id.travelTime)
        val timeBinding = ViewToolbarBinding(
            blockFlightTime as ConstraintLayout,
            arrivalDate,
            arrivalTime,
            departureDate,
            departureTime,
            travelTime
        )

        val blockTransfer = ViewBindings.findChildViewById<View>(blockFlight, R.id.block_transfer)
            ?: missing(blockFlight, R.id.block_transfer)
        // The transfer icon is checked for presence but is not kept.
        ViewBindings.findChildViewById<ImageView>(blockTransfer, R.id.icon_transfer)
            ?: missing(blockTransfer, R.id.icon_transfer)
        val time = ViewBindings.findChildViewById<TextView>(blockTransfer, R.id.time)
            ?: missing(blockTransfer, R.id.time)
        val transferRecycler = ViewBindings.findChildViewById<RecyclerView>(blockTransfer, R.id.transfer_recycler)
            ?: missing(blockTransfer, R.id.transfer_recycler)
        val transferBinding = BlockTransferBinding(blockTransfer as ConstraintLayout, time, transferRecycler, 0)

        // info_block is checked but not kept, and info_text is searched under the whole flight
        // block rather than inside info_block, so it need not be nested there.
        ViewBindings.findChildViewById<FrameLayout>(blockFlight, R.id.info_block)
            ?: missing(blockFlight, R.id.info_block)
        val infoText = ViewBindings.findChildViewById<TextView>(blockFlight, R.id.info_text)
            ?: missing(blockFlight, R.id.info_text)
        // The divider is also only a presence check.
        ViewBindings.findChildViewById<View>(blockFlight, R.id.line) ?: missing(blockFlight, R.id.line)

        // Composes the three sub-bindings with the info text; the flight container is cast to
        // ConstraintLayout and fails the same way if it is another type.
        val flightBinding = ItemFlightBinding(
            blockFlight as ConstraintLayout,
            cityBinding,
            timeBinding,
            transferBinding,
            infoText,
            0
        )
        // The item root must be a FrameLayout; the flight binding is nested inside the root
        // binding, which callers read through the public field.
        binding = RvBannersItemBinding(view as FrameLayout, flightBinding, 3)
    }
}
