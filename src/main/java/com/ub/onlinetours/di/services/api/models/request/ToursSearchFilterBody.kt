package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json as i

/**
 * hotel_id has no annotation; the property name itself is already snake_case.
 */
data class ToursSearchFilterBody(
    @i(name = "search_params")
    val searchParams: ToursSearchBody,
    @i(name = "search_filters")
    val searchFilter: SearchFilterRequestAdapterModel,
    val hotel_id: String
)
