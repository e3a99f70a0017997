package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

/**
 * Both counts are nullable, so a null must be handled apart from zero.
 */
data class ProfileSummaryResponse(
    @i(name = "bonus_miles_balance") val bonusBalance: Int?,
    @i(name = "favorite_hotels_count") val favoriteCount: Int?
)
