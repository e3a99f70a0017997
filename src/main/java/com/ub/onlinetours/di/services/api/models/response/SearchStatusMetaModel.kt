package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as JsonFieldName

import androidx.annotation.Keep

/**
 * Every paging and sort field is nullable, so callers must handle missing values.
 */
@Keep
data class SearchStatusMetaModel(
    val count: Int?,
    val page: Int?,
    @JsonFieldName(name = "per_page")
    val perPage: Int?,
    val pages: Int?,
    @JsonFieldName(name = "sort_by")
    val sortBy: String?,
    @JsonFieldName(name = "order_by")
    val orderBy: String?
)
