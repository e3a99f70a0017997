/*
 * Holds one immutable snapshot of the tours search result screen: the result lists, the parameters
 * and filters behind them, progress flags and optional texts. Because it is a data class, it gets
 * structural equality and copy(), so an update is a copy with some fields changed rather than a
 * mutation.
 */
package com.ub.onlinetours.ui.tourslist

import com.ub.onlinetours.di.services.api.models.request.SearchFilterRequestModel
import com.ub.onlinetours.di.services.api.models.response.GraphItem
import com.ub.onlinetours.di.services.api.models.response.HintItem
import com.ub.onlinetours.di.services.api.models.response.OfferNotificationsResponse
import com.ub.onlinetours.di.services.api.models.response.RoomDetails
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import com.ub.onlinetours.di.services.api.models.response.ToursListItemModel
import com.ub.onlinetours.ui.hotelsearch.models.HotelSearchState
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState

/**
 * Nothing here ties fields together: isSearching and isSearchEnded are separate flags, and the
 * nullable lists may be null while errorText is always a String.
 */
data class ToursListResultState(
    val roomTypesList: List<RoomDetails>,
    val toursList: List<ToursListItemModel>,
    val graphList: List<GraphItem>,
    val searchParameters: SearchParametersState,
    val selectedParameters: List<HotelSearchState.StateSelectedParameter>,
    val isSearching: Boolean,
    val isSearchEnded: Boolean,
    val searchId: String,
    val availableFilters: List<SearchFiltersItem>?,
    val filterParameters: List<SearchFilterRequestModel>,
    val headerTitle: String?,
    val hotelName: String?,
    val hints: List<HintItem>?,
    val searchStatus: String?,
    val offerNotifications: OfferNotificationsResponse?,
    val emailUsers: String?,
    val errorText: String
)
