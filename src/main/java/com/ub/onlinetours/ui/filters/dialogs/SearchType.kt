package com.ub.onlinetours.ui.filters.dialogs

/**
 * What the filter screen filters: the hotels of a search or the tours of one hotel.
 */
enum class SearchType { TOUR, HOTEL }
