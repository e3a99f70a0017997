package repository

import com.ub.onlinetours.ui.orders.presenter.OrdersPresenter

/**
 * The user's orders: loads them for the orders screen's presenter, which gets them through its
 * stateOrdersData.
 */
interface OrdersRepository {

    /** Loads the orders and hands them to the presenter; the list's shimmer ends either way. */
    suspend fun loadOrders(presenter: OrdersPresenter)

    /** Loads the orders again, without the shimmer, once the order alerts have been dealt with. */
    suspend fun checkEmptyOrders(presenter: OrdersPresenter)
}
