/*
 * Groups order list entries into two lists: not archived and archived.
 */
package com.ub.onlinetours.ui.orders.model

data class OrdersModel(
    val notArchive: List<OrdersListModel>,
    val archive: List<OrdersListModel>
)
