/*
 * Holds the view of a price-subscription info row and reaches its child views through a view
 * binding that the delegate creates on first use.
 */
package com.ub.onlinetours.ui.subscribe.toprice.notification

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.databinding.ItemPriceSubscriptionsInfoBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class SubscribeToPriceNotificationViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    val binding by viewBinding(ItemPriceSubscriptionsInfoBinding::bind)
}
