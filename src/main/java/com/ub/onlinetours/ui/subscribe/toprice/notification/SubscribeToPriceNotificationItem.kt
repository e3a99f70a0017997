/*
 * A list row holding four display strings; its item id is the hash of the title, so two rows with
 * equal titles get the same id.
 */
package com.ub.onlinetours.ui.subscribe.toprice.notification

import com.ub.onlinetours.ui.tourslist.ToursListItem
import com.ub.onlinetours.utils.base.DiffComparable

data class SubscribeToPriceNotificationItem(
    val title: String,
    val subtitle: String,
    val icon: String,
    val background: String,
) : ToursListItem, DiffComparable {

    override fun getItemId() = title.hashCode()

}
