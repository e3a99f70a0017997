/*
 * Bundles the tour group filters with a two-integer scroll position.
 */
package com.ub.onlinetours.ui.toursgroup

data class TourFiltersBlockItem(
    val filters: List<TourGroupFilterItem>,
    val filtersScrollPosition: Pair<Int, Int>,
)
