/*
 * Loads the user's orders through the repository and turns the result into list items for either
 * the current tab or the archive tab. The repository receives the presenter and can report data
 * back through stateOrdersData. That method sorts the data into one of three states and re-renders
 * the last selected tab. tabPosition is shared state: each render stores it, so a later reload or
 * return shows the same tab. An empty list becomes a single empty-message item, and photos on the
 * archive tab are drawn half transparent.
 */
package com.ub.onlinetours.ui.orders.presenter

import analytics.AnalyticsBridge
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.orders.model.OrdersModel
import com.ub.onlinetours.ui.orders.model.OrdersStateData
import repository.OrdersRepository
import com.ub.onlinetours.ui.orders.network.OrdersRepositoryImpl
import kotlinx.coroutines.launch
import moxy.presenterScope
import ui.common.adapter.ListItem
import orders.adapter.OrdersItem
import app.orders.ui.OrdersEmptyItem

class OrdersPresenter(
    val ordersRepository: OrdersRepository,
    private val metricaEventCommon: AnalyticsBridge
) : BasePresenter<OrdersView>() {

    /**
     * Starts as an empty NotArchive state, so a render before any data arrives shows the empty
     * message.
     */
    private var ordersStateData: OrdersStateData = OrdersStateData.NotArchive(emptyList())
    private var tabPosition: Int = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadOrdersData()
        sendEventShowMyOrdersScreen()
    }

    private fun sendEventShowMyOrdersScreen() {
        metricaEventCommon.analyticsManager.trackEvent("VISIT_MY_ORDERS_SCREEN")
    }

    fun loadOrdersData() {
        viewState.showShimmer()
        presenterScope.launch {
            // The presenter itself is passed, and nothing is returned here, so results can reach
            // the view only through a callback into this presenter.
            ordersRepository.loadOrders(this@OrdersPresenter)
        }
    }

    fun stateOrdersData(model: OrdersModel) {
        // Example: 0 archived and 3 current orders give NotArchive. When both lists are empty, the
        // first branch still matches, so the state is also NotArchive.
        ordersStateData = when {
            model.archive.isEmpty() -> {
                OrdersStateData.NotArchive(model.notArchive)
            }
            model.notArchive.isEmpty() -> {
                OrdersStateData.Archive(model.archive)
            }
            else -> {
                OrdersStateData.AllOrders(model)
            }
        }
        // Re-renders with the stored tab, so new data does not switch the visible tab.
        setOrdersByTabPosition(tabPosition)
    }

    fun setOrdersByTabPosition(tabPosition: Int = 0) {
        this.tabPosition = tabPosition
        // The concrete type supplies the context used below to resolve the empty-message string.
        val repository = ordersRepository as OrdersRepositoryImpl
        // Only index 1 selects archive data; every other index selects current orders.
        val isArchiveTab = tabPosition == 1
        val ordersModelList = when (val stateData = ordersStateData) {
            is OrdersStateData.AllOrders -> {
                if (isArchiveTab) stateData.ordersModel.archive else stateData.ordersModel.notArchive
            }
            is OrdersStateData.Archive -> {
                if (isArchiveTab) stateData.archive else emptyList()
            }
            is OrdersStateData.NotArchive -> {
                if (isArchiveTab) emptyList() else stateData.notArchive
            }
        }

        val items = mutableListOf<ListItem>()
        when {
            ordersModelList.isEmpty() -> {
                // String resource with the "no orders" message for the archive or the current tab
                val messageRes = if (isArchiveTab) R.string.orders_archive_empty else R.string.orders_current_empty
                items.add(
                    OrdersEmptyItem(
                        repository.context.getString(messageRes)
                    )
                )
            }
            else -> {
                ordersModelList.map {
                    items.add(
                        OrdersItem(
                            it.copy(
                                hotelPhotos = it.hotelPhotos.map { photoModel ->
                                    photoModel.copy(transparent = if (tabPosition == 0) 1f else 0.5f)
                                }
                            )
                        )
                    )
                }
            }
        }
        // Index 0 goes to the current list; any other index, even one not mapped to archive data
        // above, goes to the archive list.
        when (tabPosition) {
            0 -> viewState.updateDataNotArchive(items)
            else -> viewState.updateDataArchive(items)
        }
    }

    fun saveStateTabPosition() {
        // Acts only on the archive tab. It resets the view to the first position, then re-renders
        // the archive items.
        if (tabPosition == 1) {
            viewState.setFirstPositionReturningBack()
            setOrdersByTabPosition(tabPosition)
        }
    }

    fun updateOrdersData() {
        // The check runs only when this preference is true; a missing key counts as false.
        if (getPreferenceService().getPreferences()
            .getBoolean(
                "PREF_IS_ALERT_EMPTY",
                false
            )
        ) {
            presenterScope.launch {
                ordersRepository.checkEmptyOrders(this@OrdersPresenter)
            }
        }
    }

}
