package com.ub.onlinetours.ui.tourslist

/**
 * copy() is shallow: a copy shares the same toursList and graphList objects.
 */
data class ToursListViewModel(
    val tourCountString: String,
    val tourCount: Int,
    val toursList: List<TourVM>,
    val graphList: List<GraphData.Graph>,
    val appliedCriteria: List<FilterCriterion>,
    val searchId: String,
    val isSearchEnded: Boolean,
    val appliedFiltersCount: Int,
    val filters: List<OfferFilterModel>?,
    val searchStatus: String?,
    val ticketType: String
)
