/*
 * Pairs a HotelReview with an optional captcha token, which defaults to null; Moshi names them
 * hotel_review and smart_token.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json

data class AddReviewBodyRequest(
    @Json(name = "hotel_review")
    val hotelReview: HotelReview,
    @Json(name = "smart_token")
    val smartCaptchaToken: String? = null
)
