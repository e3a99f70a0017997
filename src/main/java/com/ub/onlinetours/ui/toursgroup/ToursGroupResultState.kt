package com.ub.onlinetours.ui.toursgroup

import com.ub.onlinetours.di.services.api.models.response.GroupTourInfoResponse
import com.ub.onlinetours.di.services.api.models.response.GroupTourNotification
import com.ub.onlinetours.ui.tourslist.TourListCard

/**
 * Immutable; callers replace it through copy(). orderId, summary and groupId are set from the
 * created order when a search starts.
 */
data class ToursGroupResultState
(
    val isLoading: Boolean,
    val isSearchEnded: Boolean,
    val isSearchFailed: Boolean,
    val offerIds: String,
    val orderId: String?,
    val summary: GroupTourInfoResponse?,
    val groupTourList: List<*>?,
    val prevGroupTourList: List<*>?,
    val flightHints: List<*>?,
    val generalHints: List<*>?,
    val operators: List<*>?,
    val notification: GroupTourNotification?,
    val availableServices: List<*>?,
    val groupTourFilters: List<*>,
    val filtersScrollPosition: Pair<*, *>,
    val isFiltersActive: Boolean,
    val filterParams: Map<*, *>,
    val isNotificationShowed: Boolean,
    val searchStatus: String?,
    val groupId: String?,
    val currentTour: TourListCard?
)
