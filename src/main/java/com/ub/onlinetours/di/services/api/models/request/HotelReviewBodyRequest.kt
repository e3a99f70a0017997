/*
 * Moshi body with page, page size, sort field and sort order for listing.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json

class HotelReviewBodyRequest( val page: Int,  @Json(name = "per_page") val perPage: Int,  @Json(name = "sort_by") val sortBy: String,  @Json(name = "sort_order") val sortOrder: String)
