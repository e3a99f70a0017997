/*
 * Profile summary counts mapped from snake_case JSON keys, and each one is null when its key is
 * absent.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class ProfileSummaryResponse(
    @Json(name = "bonus_miles_balance") val bonusBalance: Int?,
    @Json(name = "favorite_hotels_count") val favoriteCount: Int?
)
