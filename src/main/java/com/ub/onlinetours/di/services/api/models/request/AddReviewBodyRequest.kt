package com.ub.onlinetours.di.services.api.models.request

import E5.i

/**
 * The captcha token defaults to null, so callers may leave it out.
 */
data class AddReviewBodyRequest(
    @field:i(name = "hotel_review")
    val hotelReview: HotelReview,
    @field:i(name = "smart_token")
    val smartCaptchaToken: String? = null
)
