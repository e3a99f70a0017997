package com.ub.onlinetours.di.services.api.models.request

import E5.i

/**
 * hotel_id has no annotation; the property name itself is already snake_case.
 */
data class ToursSearchFilterBody(
    @field:i(name = "search_params")
    val searchParams: ToursSearchBody,
    @field:i(name = "search_filters")
    val searchFilter: SearchFilterRequestAdapterModel,
    val hotel_id: String
)
