package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

/**
 * A payment variant of OrderDetailsExtendedResponse, with the JSON names of
 * OrderDetailResponse.PaymentVariant; every field may be missing.
 */
data class PaymentVariantResponse(
    val cost: Int?,
    val text: String?,
    val subtext: String?,
    val value: String?,
    @i(name = "cost_with_miles_discount") val costWithMilesDiscount: Int?,
    @i(name = "miles_discount") val milesDiscount: Int?,
    @i(name = "title_icon") val titleIcon: String?,
    val title: String?,
    @i(name = "public_id") val publicId: String?,
)
