/*
 * Holds one key and integer value pair read by a generated Moshi adapter, both optional.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BonusPromotionsItem(
    @Json(name = "value") val value: Int? = null,
    @Json(name = "key") val key: String? = null
)
