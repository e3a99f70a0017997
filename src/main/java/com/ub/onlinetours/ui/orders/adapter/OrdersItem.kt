/*
 * Wraps an order's list model as a diffable item whose id is the model's hashCode.
 */
package com.ub.onlinetours.ui.orders.adapter

import com.ub.onlinetours.ui.orders.model.OrdersListModel
import com.ub.onlinetours.utils.base.DiffComparable

data class OrdersItem(
    val ordersListModel: OrdersListModel
) : DiffComparable {
    override fun getItemId(): Int = ordersListModel.hashCode()
}
