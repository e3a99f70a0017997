/*
 * Applies one group tour search response to the presenter's result state. A non-empty item list is
 * passed through filterActualizing, filters are mapped from the response and the search status is
 * derived from the items. All of them, plus the response's hints, operators, services and
 * notification, are then copied into the state on the main thread. Otherwise the previous
 * non-empty tour list, if any, is restored with the notification cleared.
 */
package com.ub.onlinetours.ui.toursgroup

import com.ub.onlinetours.di.services.api.models.response.GroupTourItem
import com.ub.onlinetours.di.services.api.models.response.GroupTourResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun loadAndSearchTours(
    response: GroupTourResponse,
    presenter: ToursGroupPresenter,
    query: String,
) {
    with(response) {
        // An empty list becomes null here, so it takes the fallback branch.
        val items = response.items?.takeIf(List<GroupTourItem>::isNotEmpty)
        if (items != null) {
            val toursGroupList = presenter.filterActualizing(items)
            val filters = presenter.mapFilterItemList(response.filters)
            val searchStatus = presenter.setSearchStatus(items)
            withContext(Dispatchers.Main){
                presenter.setResultState(presenter.getResultState().copy(
                    groupTourList = toursGroupList, groupTourFilters = filters, searchStatus = searchStatus,
                    operators = response.operators, availableServices = response.availableServices,
                    flightHints = response.flightHints, generalHints = response.hints, notification = response.notification,
                ))
            }
        } else {
            presenter.getResultState().prevGroupTourList?.takeIf { it.isNotEmpty() }?.let{
                withContext(Dispatchers.Main){
                    presenter.setResultState(presenter.getResultState().copy(groupTourList = it, notification = null))
                }
            }
        }
        // Search again after a pause while some tours are still being actualized
        response.items?.takeIf { items -> !presenter.isActualized(items) }?.let {
            delay(3000)
            presenter.search(query)
        }
    }
}
