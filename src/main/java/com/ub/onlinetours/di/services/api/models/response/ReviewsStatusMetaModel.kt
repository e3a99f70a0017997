package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i
import android.annotation.SuppressLint
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so callers must handle paging or sort values that are absent.
 */
@Keep
@Serializable
@SuppressLint("UnsafeOptInUsageError")
data class ReviewsStatusMetaModel(

    val count: Int?,
    val page: Int?,
    @i(name = "per_page")
    val perPage: Int?,
    val pages: Int?,
    @i(name = "sort_by")
    val sortBy: String?,
    @i(name = "sort_order")
    val orderBy: String?
)
