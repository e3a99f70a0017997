/*
 * Closed set of three states, each carrying order list data.
 */
package com.ub.onlinetours.ui.orders.model

sealed class OrdersStateData(){
    data class NotArchive(val notArchive: List<OrdersListModel>): OrdersStateData()
    data class Archive(val archive: List<OrdersListModel>): OrdersStateData()
    /**
     * Carries both lists at once through one OrdersModel.
     */
    data class AllOrders(val ordersModel: OrdersModel): OrdersStateData()
}
