/*
 * Promo code deletion failure holding a nullable message and a nullable error payload.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class DeletePromoCodeFailure(
    val message: String?,
    val payload: DeletePromoCodeErrorResponse?
)
