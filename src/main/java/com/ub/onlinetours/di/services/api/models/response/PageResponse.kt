package com.ub.onlinetours.di.services.api.models.response

import E5.i

/**
 * Every field is nullable, so paging maths must handle missing values.
 */
data class PageResponse(
    val count: Int?,
    val page: Int?,
    @field:i(name = "per_page") val perPage: Int?,
    val pages: Int?
)
