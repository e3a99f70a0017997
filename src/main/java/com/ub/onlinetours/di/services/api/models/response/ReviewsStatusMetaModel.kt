/*
 * Carries paging and sorting metadata for a reviews response. Every field is nullable, so a key
 * missing from the JSON decodes as null.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import android.annotation.SuppressLint
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The Json names apply to Moshi only, and orderBy is read from the sort_order key.
 */
@Keep
@Serializable
@SuppressLint("UnsafeOptInUsageError")
data class ReviewsStatusMetaModel(

    val count: Int?,
    val page: Int?,
    @Json(name = "per_page")
    val perPage: Int?,
    val pages: Int?,
    @Json(name = "sort_by")
    val sortBy: String?,
    @Json(name = "sort_order")
    val orderBy: String?
)
