/*
 * Builds the orders row by inflating item_orders without attaching it to the parent, because the
 * RecyclerView attaches rows itself. An ItemOrdersBinding is then created from child lookups by
 * id. The binding is built during construction, so a layout missing any listed id fails when the
 * holder is created rather than on first use.
 */
package com.ub.onlinetours.ui.orders.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemOrdersBinding

import androidx.viewbinding.ViewBindings

class OrdersViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.item_orders,
        parent,
        false
    )
){
    val binding = itemView.run {
        // Looks up a required child view; fails with the resource name if it is absent
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")

        // The root must be a ConstraintLayout or the cast fails. The views are passed by position,
        // so a view added to the binding needs its id added here in the matching place.
        ItemOrdersBinding(
            this as ConstraintLayout,
            requireChild(R.id.amount),
            requireChild(R.id.cancellation_option),
            requireChild(R.id.date),
            requireChild(R.id.empty_image),
            requireChild(R.id.hotel_name),
            requireChild(R.id.image_block),
            requireChild(R.id.image_page_indicator),
            requireChild(R.id.image_page_indicator_container),
            requireChild(R.id.location),
            requireChild(R.id.meal_type),
            requireChild(R.id.operator_name),
            requireChild(R.id.orders_id),
            requireChild(R.id.recycler_alert),
            requireChild(R.id.recycler_status),
            requireChild(R.id.reviews_button),
            requireChild(R.id.top_recycler_alert),
            requireChild(R.id.viewPager),
        )
    }

}
