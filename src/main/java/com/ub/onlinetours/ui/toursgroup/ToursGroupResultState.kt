/*
 * Holds the immutable state of the group tour results screen: loading and search flags, order and
 * group ids, summary, tour lists, hints, operators, services, filters and notification.
 * searchToursGroupCoroutine updates it by copy, setting orderId, summary and groupId and resetting
 * isSearchEnded to false.
 */
package com.ub.onlinetours.ui.toursgroup

import com.ub.onlinetours.di.services.api.models.response.AvailableOperator
import com.ub.onlinetours.di.services.api.models.response.AvailableServices
import com.ub.onlinetours.di.services.api.models.response.GroupTourInfoResponse
import com.ub.onlinetours.di.services.api.models.response.GroupTourItem
import com.ub.onlinetours.di.services.api.models.response.HintItem
import com.ub.onlinetours.di.services.api.models.response.GroupTourNotification
import com.ub.onlinetours.ui.tourslist.TourListCard

/**
 * Twelve of its fields are nullable; filterParams stores values typed Any, so readers must cast
 * each one to its expected type.
 */
data class ToursGroupResultState
(
    val isLoading: Boolean,
    val isSearchEnded: Boolean,
    val isSearchFailed: Boolean,
    val offerIds: String,
    val orderId: String?,
    val summary: GroupTourInfoResponse?,
    val groupTourList: List<GroupTourItem>?,
    val prevGroupTourList: List<GroupTourItem>?,
    val flightHints: List<HintItem>?,
    val generalHints: List<HintItem>?,
    val operators: List<AvailableOperator>?,
    val notification: GroupTourNotification?,
    val availableServices: List<AvailableServices>?,
    val groupTourFilters: List<TourGroupFilterItem>,
    val filtersScrollPosition: Pair<Int, Int>,
    val isFiltersActive: Boolean,
    val filterParams: Map<String, Any>,
    val isNotificationShowed: Boolean,
    val searchStatus: String?,
    val groupId: String?,
    val currentTour: TourListCard?
)
