/*
 * Holds paging counts; Moshi maps the JSON key per_page to perPage.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class PageResponse(
    val count: Int?,
    val page: Int?,
    @Json(name = "per_page") val perPage: Int?,
    val pages: Int?
)
