/*
 * Paging and sorting details of a search status; every field is nullable, so absent JSON keys
 * leave null.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class SearchStatusMetaModel(
    val count: Int?,
    val page: Int?,
    @Json(name = "per_page")
    val perPage: Int?,
    val pages: Int?,
    @Json(name = "sort_by")
    val sortBy: String?,
    @Json(name = "order_by")
    val orderBy: String?
)
