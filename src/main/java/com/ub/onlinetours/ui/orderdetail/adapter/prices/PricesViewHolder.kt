/*
 * Builds a row in the price list by inflating item_prices and binding its two text views, price
 * and summa, into an ItemPricesBinding. If either one is missing, construction stops with a
 * NullPointerException.
 */
package com.ub.onlinetours.ui.orderdetail.adapter.prices

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemPricesBinding
import androidx.viewbinding.ViewBindings

/**
 * Holder with price row
 */
class PricesViewHolder( val binding: ItemPricesBinding ) :
    RecyclerView.ViewHolder( binding.root ) {

    constructor( parent: ViewGroup ) : this( inflate( parent ) )

    companion object {
        private fun inflate( parent: ViewGroup ): ItemPricesBinding {
            val view = LayoutInflater.from( parent.context )
                .inflate( R.layout.item_prices, parent, false )
            val price = ViewBindings.findChildViewById<TextView>( view, R.id.price )
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus( view.resources.getResourceName( R.id.price ) ) )
            // This lookup is checked after price, so when both views are missing the error names
            // price.
            val summa = ViewBindings.findChildViewById<TextView>( view, R.id.summa )
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus( view.resources.getResourceName( R.id.summa ) ) )
            // The root must be a LinearLayout or the cast throws. Arguments follow the binding's
            // order, price before summa, then 0.
            return ItemPricesBinding( view as LinearLayout, price, summa, 0 )
        }
    }
}
