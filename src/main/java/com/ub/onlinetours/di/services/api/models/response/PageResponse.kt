package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

/**
 * Every field is nullable, so paging maths must handle missing values.
 */
data class PageResponse(
    val count: Int?,
    val page: Int?,
    @i(name = "per_page") val perPage: Int?,
    val pages: Int?
)
