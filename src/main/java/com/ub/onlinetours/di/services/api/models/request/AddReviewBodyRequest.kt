package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json as i

/**
 * The captcha token defaults to null, so callers may leave it out.
 */
data class AddReviewBodyRequest(
    @i(name = "hotel_review")
    val hotelReview: HotelReview,
    @i(name = "smart_token")
    val smartCaptchaToken: String? = null
)
