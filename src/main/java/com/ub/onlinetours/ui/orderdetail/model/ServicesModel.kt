/*
 * Immutable list row for one service on an order, holding display strings, inclusion and
 * cancellation flags, and an optional cancellation option.
 */
package com.ub.onlinetours.ui.orderdetail.model

import ui.common.adapter.ListItem
import com.ub.onlinetours.views.cancellation.model.CancelOptionModel

data class ServicesModel(
    val originalKey: String = "",
    val name: String = "",
    val description: String = "",
    val subtext: String = "",
    val cost: String = "",
    val included: Boolean,
    val locked:String = "",
    val available:String = "",
    val cancelModel: CancelOptionModel? = null,
    val cancellationAvailable:Boolean,
    val iconUrl: String? = null
) : ListItem {
    /**
     * Equal originalKey values give equal ids, and distinct keys can still collide through their
     * hash codes.
     */
    override val itemId: Int get() {
        return originalKey.hashCode()
    }
}
