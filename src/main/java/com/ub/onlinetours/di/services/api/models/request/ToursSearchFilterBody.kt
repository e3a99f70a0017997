/*
 * Combines tour search parameters with search filters and a hotel id. The field hotel_id has no
 * annotation, so its Kotlin name is the JSON key.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json

/**
 * Both kids and kidsAges are nullable, so either one may be left out of a search.
 */
data class ToursSearchFilterBody(
    @Json(name = "search_params")
    val searchParams: ToursSearchBody,
    @Json(name = "search_filters")
    val searchFilter: SearchFilterRequestAdapterModel,
    val hotel_id: String
)
