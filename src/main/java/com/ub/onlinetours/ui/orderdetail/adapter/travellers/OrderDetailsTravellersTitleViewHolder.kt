/*
 * Inflates the travellers title row of the order details list and finds its nested RecyclerView
 * and title TextView by id while the holder is being built, so a layout that lacks either id fails
 * at once with the resource name in the message.
 */
package com.ub.onlinetours.ui.orderdetail.adapter.travellers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvFilterTypeStartBinding

class OrderDetailsTravellersTitleViewHolder(
    parent: ViewGroup,
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_order_details_travellers_title, parent, false)) {

    // Привязка дочерних view разметки; при отсутствии обязательной view бросает исключение
    val binding: RvFilterTypeStartBinding = run {
        val alertRecycler = ViewBindings.findChildViewById<RecyclerView>(itemView, R.id.alert_recycler)
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.alert_recycler),
            )
        val title = ViewBindings.findChildViewById<TextView>(itemView, R.id.title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.title),
            )
        // The layout's root must be a LinearLayout; otherwise this cast throws ClassCastException,
        // even after both lookups have passed.
        RvFilterTypeStartBinding(itemView as LinearLayout, alertRecycler, title, 1)
    }
}
