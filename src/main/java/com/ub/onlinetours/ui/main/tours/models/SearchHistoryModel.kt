/*
 * Bundles four display strings (departure, arrival, subtitle, ticket type) with a
 * SearchParametersState in one immutable data class.
 */
package com.ub.onlinetours.ui.main.tours.models

import com.ub.onlinetours.ui.searchparams.models.SearchParametersState

data class SearchHistoryModel(
    val departure: String,
    val arrival: String,
    val subtitle: String,
    val ticketType: String,
    val searchParams: SearchParametersState
)
