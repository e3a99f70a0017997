package com.ub.onlinetours.ui.searchparams.models

/**
 * What the tourists sheet shows: the counters as text and one row per child.
 */
data class SearchViewModel(
    val adultsCount: String,
    val childCount: String,
    val touristList: List<ChildTouristItem>
)
