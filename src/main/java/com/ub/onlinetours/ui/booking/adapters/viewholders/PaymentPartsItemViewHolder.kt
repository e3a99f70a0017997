/*
 * Caches the name and value TextViews of one payment-part row. The !! makes a layout missing
 * either id fail when the holder is built.
 */
package com.ub.onlinetours.ui.booking.adapters.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R

class PaymentPartsItemViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    val titleView  = view.findViewById<TextView>(R.id.tv_tour_overview_pay_item_name)!!
    val costView   = view.findViewById<TextView>(R.id.tv_tour_overview_pay_item_value)!!
}
