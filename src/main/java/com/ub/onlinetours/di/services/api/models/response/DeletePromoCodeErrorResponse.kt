/*
 * Error payload for promo code deletion: a nullable list of strings under order.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class DeletePromoCodeErrorResponse(
    val order: List<String>?
)
