/*
 * Mutable sort field and direction, defaulting to popularity, descending.
 */
package com.ub.onlinetours.ui.hotelsearch.services

data class SortingParams(
    var sorting: String = "popularity",
    var order: String = "desc",
)
