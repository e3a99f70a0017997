package com.ub.onlinetours.ui.tourslist

import com.ub.onlinetours.di.services.api.models.response.OfferNotificationsResponse
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState

/**
 * Equality covers every field, so changing any list or flag gives an unequal state;
 * availableFilters is nullable, but filterParameters and errorText must always be set.
 */
data class ToursListResultState(
    val roomTypesList: List<RoomTourListVM>,
    val toursList: List<TourVM>,
    val graphList: List<GraphData.Graph>,
    val searchParameters: SearchParametersState,
    val selectedParameters: List<FilterItem>,
    val isLoading: Boolean,
    val isSearchEnded: Boolean,
    val searchId: String,
    val availableFilters: List<OfferFilterModel>?,
    val filterParameters: List<OfferFilterModel>,
    val headerTitle: String?,
    val hotelName: String?,
    val hints: List<String>?,
    val searchStatus: String?,
    val offerNotifications: OfferNotificationsResponse?,
    val emailUsers: String?,
    val errorText: String
)
