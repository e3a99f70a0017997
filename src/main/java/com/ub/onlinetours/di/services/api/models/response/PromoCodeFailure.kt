/*
 * Pairs a failure message with the per-field errors held in PromoCodeErrorResponse.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class PromoCodeFailure(
    val message: String?,
    val payload: PromoCodeErrorResponse?
)
