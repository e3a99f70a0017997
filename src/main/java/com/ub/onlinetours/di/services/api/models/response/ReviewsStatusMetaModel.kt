package com.ub.onlinetours.di.services.api.models.response

import E5.i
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
    @field:i(name = "per_page")
    val perPage: Int?,
    val pages: Int?,
    @field:i(name = "sort_by")
    val sortBy: String?,
    @field:i(name = "sort_order")
    val orderBy: String?
)
