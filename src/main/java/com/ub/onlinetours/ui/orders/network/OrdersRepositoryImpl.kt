/*
 * Fetches orders from the tour API, signing each request with a fresh timestamp and its MD5
 * signature, and converts the archived and non-archived lists into an OrdersModel. Both loading
 * methods push that model into the given presenter, but they differ in how they handle failure and
 * in whether the shimmer is hidden.
 */
package com.ub.onlinetours.ui.orders.network

import android.content.Context
import com.ub.onlinetours.ui.orders.model.OrdersModel
import com.ub.onlinetours.ui.orders.presenter.OrdersPresenter
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import com.ub.utils.LogUtils
import network.ApiServiceProvider
import repository.OrdersRepository

class OrdersRepositoryImpl(
    val apiService: ApiServiceProvider,
    val context: Context
) : OrdersRepository {
    suspend fun getOrders(): OrdersModel {
        val timeStamp = getTimeStamp()
        val sig = getMD5Signature(timeStamp)
        // A null list in the response becomes an empty list, so neither OrdersModel field is null.
        return apiService.tourApi.getOrders(timeStamp, sig, 600, 600).run {
            OrdersModel(
                notArchive = notArchive?.let { toMapListOrderModel(it) } ?: listOf(),
                archive = archive?.let { toMapListOrderModel(it) } ?: listOf(),
            )
        }
    }

    override suspend fun loadOrders(presenter: OrdersPresenter) {
        try {
            presenter.stateOrdersData(getOrders())
        } catch (e: Exception) {
            LogUtils.e("OrdersPresenter", e.message, e)
            presenter.getExceptionHandler().handle(e)
        }
        // This runs after a success or a handled failure, so the shimmer stops either way.
        presenter.viewState.hideShimmer()
    }

    override suspend fun checkEmptyOrders(presenter: OrdersPresenter) {
        try {
            presenter.stateOrdersData(getOrders())
        } catch (e: Exception) {
            LogUtils.e("OrdersPresenter", e.message, e)
        }
    }
}
