/*
 * Bundles the state of one hotel search into a data class: the search id, criteria, filter query
 * and filters, sort and order, loaded hotels with their count, and the loading flag and status.
 */
package com.ub.onlinetours.ui.hotelsearch.models

import androidx.annotation.Keep
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem

@Keep
data class HotelSearchViewModel(
    var searchId: String?,
    var appliedCriteria: List<TourCriteriaModel>,
    val filterQuery: String?,
    val sort: String = "popularity",
    val order: String = "desc",
    val hotels: List<HotelModel>,
    val count: Int,
    val filters: List<SearchFiltersItem>? = null,
    val appliedFiltersCount: Int = 0,
    val fastFilters: List<SearchFiltersItem>? = null,
    val isCollectionMode: Boolean = false,
    val isLoading: Boolean,
    val searchStatus: String? = null
)
