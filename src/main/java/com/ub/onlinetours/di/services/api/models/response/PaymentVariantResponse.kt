package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

/**
 * A payment variant of OrderDetailsExtendedResponse, with the JSON names of
 * OrderDetailResponse.PaymentVariant; every field may be missing.
 */
data class PaymentVariantResponse(
    val cost: Int?,
    val text: String?,
    val subtext: String?,
    val value: String?,
    @Json(name = "cost_with_miles_discount") val costWithMilesDiscount: Int?,
    @Json(name = "miles_discount") val milesDiscount: Int?,
    @Json(name = "title_icon") val titleIcon: String?,
    val title: String?,
    @Json(name = "public_id") val publicId: String?,
)
