package com.ub.onlinetours.di.services.api.models.response

import E5.i

/**
 * Both counts are nullable, so a null must be handled apart from zero.
 */
data class ProfileSummaryResponse(
    @field:i(name = "bonus_miles_balance") val bonusBalance: Int?,
    @field:i(name = "favorite_hotels_count") val favoriteCount: Int?
)
