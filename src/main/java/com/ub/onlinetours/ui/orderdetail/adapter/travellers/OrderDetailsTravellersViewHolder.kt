/*
 * Inflates a traveller row of the order details list and finds four child views by id: a
 * ConstraintLayout block, an icon, a passport number text and a title. All lookups run in the
 * binding initializer during construction, in the order written, so the first missing id stops
 * creation and the views after it are not searched.
 */
package com.ub.onlinetours.ui.orderdetail.adapter.travellers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemFlightBinding

/**
 * The parent only supplies the context and layout params for inflation; attachToRoot is false
 * because RecyclerView attaches the item view itself.
 */
class OrderDetailsTravellersViewHolder(
    parent: ViewGroup,
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_order_details_travellers, parent, false)) {

    // Привязка дочерних view разметки; при отсутствии обязательной view бросает исключение
    val binding: ItemFlightBinding = run {
        val blockTravellers = ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.block_travellers)
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.block_travellers),
            )
        val icon = ViewBindings.findChildViewById<ImageView>(itemView, R.id.icon)
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.icon),
            )
        val passportNumber = ViewBindings.findChildViewById<TextView>(itemView, R.id.passport_number)
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.passport_number),
            )
        val title = ViewBindings.findChildViewById<TextView>(itemView, R.id.title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.title),
            )
        // The layout's root must be a FrameLayout; otherwise this cast throws ClassCastException,
        // even after all four lookups have passed.
        ItemFlightBinding(itemView as FrameLayout, blockTravellers, icon, passportNumber, title)
    }
}
