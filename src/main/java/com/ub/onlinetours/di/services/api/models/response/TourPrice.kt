package com.ub.onlinetours.di.services.api.models.response

import E5.i
import androidx.annotation.Keep

/**
 * Every amount may be null; no default is applied here.
 */
@Keep
data class TourPrice(
    val total: Int?,
    @field:i(name = "with_discount")
    val totalWithDiscount: Int?,
    @field:i(name = "available_discount")
    val discount: Int?
)
