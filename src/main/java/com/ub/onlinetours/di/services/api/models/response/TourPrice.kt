package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i
import androidx.annotation.Keep

/**
 * Every amount may be null; no default is applied here.
 */
@Keep
data class TourPrice(
    val total: Int?,
    @i(name = "with_discount")
    val totalWithDiscount: Int?,
    @i(name = "available_discount")
    val discount: Int?
)
