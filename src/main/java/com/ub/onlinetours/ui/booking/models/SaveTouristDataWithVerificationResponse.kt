/*
 * Response envelope pairing an ErrorOTP error with status, message and payload; every field is
 * nullable, so callers must null-check each.
 */
package com.ub.onlinetours.ui.booking.models

import androidx.annotation.Keep
import com.ub.onlinetours.di.services.api.models.response.ErrorOTP

@Keep
data class SaveTouristDataWithVerificationResponse(
    val error: ErrorOTP?,
    val status: String?,
    val message: String?,
    val payload: SaveTouristDataWithVerificationPayload?
)
