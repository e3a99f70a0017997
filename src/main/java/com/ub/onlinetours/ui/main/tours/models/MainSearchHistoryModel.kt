/*
 * Pairs one set of search parameters with its createdAt timestamp, serializable through
 * kotlinx.serialization.
 */
package com.ub.onlinetours.ui.main.tours.models

import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import kotlinx.serialization.Serializable

@Serializable
data class MainSearchHistoryModel(
    val searchParams: SearchParametersState,
    val createdAt: Long
)
