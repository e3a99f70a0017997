package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json as JsonName

/**
 * Paging and sorting for review lists; perPage, sortBy and sortOrder use snake_case keys.
 */
class HotelReviewBodyRequest( val page: Int,  @JsonName(name = "per_page") val perPage: Int,  @JsonName(name = "sort_by") val sortBy: String,  @JsonName(name = "sort_order") val sortOrder: String)
