/*
 * Holds three optional fields bound from snake_case JSON keys, and @Keep preserves the class under
 * code shrinking.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class TalnoTroResponse(
    @Json(name = "available_bonus_miles") val availableTalnoTro: Int? = null,
    @Json(name = "bonus_miles_for_tour") val talnoTroForTour: Int? = null,
    @Json(name = "banner_url") val bannerUrl: String? = null
)
