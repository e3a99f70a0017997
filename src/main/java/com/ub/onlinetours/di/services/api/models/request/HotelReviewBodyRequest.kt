package com.ub.onlinetours.di.services.api.models.request

import json.JsonName

/**
 * Paging and sorting for review lists; perPage, sortBy and sortOrder use snake_case keys.
 */
class HotelReviewBodyRequest( val page: Int,  @field:JsonName(name = "per_page") val perPage: Int,  @field:JsonName(name = "sort_by") val sortBy: String,  @field:JsonName(name = "sort_order") val sortOrder: String)
