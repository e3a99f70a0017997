/*
 * Carries a promo code payload whose availableForAppliance declares false as its default, not
 * null.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class PromocodeData(
    @Json(name = "available_for_appliance")
    val availableForAppliance: Boolean = false,
    val code: String? = null,
    val value: Int? = null
)
