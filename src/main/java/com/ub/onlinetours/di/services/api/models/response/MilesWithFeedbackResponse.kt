/*
 * Holds a bonus balance and a mobile app feedback reward, both optional integers read from
 * snake_case JSON keys.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class MilesWithFeedbackResponse(
    @Json(name = "bonus_balance")
    val bonusBalance: Int?,

    @Json(name = "mobile_app_feedback_reward")
    val mobileAppFeedbackReward: Int?
)
