/*
 * Holds a promo code payload parsed with Moshi. Every property is nullable and defaults to null,
 * so a key missing from the JSON leaves its property null.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class PromoCodeResponse(
    @Json(name = "available_for_appliance") val availableForAppliance: Boolean? = null,
    val code: String?                                                          = null,
    val value: Int?                                                            = null,
    val percentage: Float?                                                     = null,
    @Json(name = "max_discount") val maxDiscount: Int?                         = null,
    val disabled: Boolean?                                                     = null,
    val subtext: String?                                                       = null
)
