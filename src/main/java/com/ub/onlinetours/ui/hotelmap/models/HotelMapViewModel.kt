/*
 * Carries the map screen's data for one search: hotels, applied criteria, filter query, result
 * count, available filters and their applied count, collection mode and loading state.
 */
package com.ub.onlinetours.ui.hotelmap.models

import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import com.ub.onlinetours.ui.hotelsearch.models.TourCriteriaModel

data class HotelMapViewModel(
    val searchId: String?,
    var hotels: List<Hotel>,
    var appliedCriteria: List<TourCriteriaModel>,
    val filterQuery: String?,
    val count: Int,
    val filters: List<SearchFiltersItem>? = null,
    val appliedFiltersCount: Int = 0,
    val isCollectionMode: Boolean = false,
    val isLoading: Boolean
)
