/*
 * Tour price amounts parsed by Moshi: with_discount fills totalWithDiscount and available_discount
 * fills discount, and each may be null.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class TourPrice(
    val total: Int?,
    @Json(name = "with_discount")
    val totalWithDiscount: Int?,
    @Json(name = "available_discount")
    val discount: Int?
)
