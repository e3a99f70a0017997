/*
 * Carries display values for the tours list screen, such as converted list items, applied
 * criteria, filter data and search status.
 */
package com.ub.onlinetours.ui.tourslist

import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import com.ub.onlinetours.ui.hotelsearch.models.TourCriteriaModel

/**
 * tourCountString and tourCount are separate fields, so nothing here keeps them in step; equals()
 * compares all eleven fields.
 */
data class ToursListViewModel(
    val tourCountString: String,
    val tourCount: Int,
    val toursList: List<ToursListMarker>,
    val graphList: List<GraphViewItem>,
    val appliedCriteria: List<TourCriteriaModel>,
    val searchId: String,
    val isSearchEnded: Boolean,
    val appliedFiltersCount: Int,
    val filters: List<SearchFiltersItem>?,
    val searchStatus: String?,
    val ticketType: String
)
