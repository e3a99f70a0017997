package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as DepartureLoadingState

/**
 * message is non-null here, unlike every field of ErrorOTP.
 */
data class ErrorDetails(
    @DepartureLoadingState(name = "message")
    val message: String
)
