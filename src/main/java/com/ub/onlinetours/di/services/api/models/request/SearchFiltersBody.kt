/*
 * Filter request body: the search id and its typed filters, with the filters defaulting to an
 * empty list.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json

data class SearchFiltersBody(
    @Json(name = "search_id")
    val searchId: String,
    @Json(name = "filters")
    val searchFilters: List<SearchFilterRequestModel> = emptyList(),
)
