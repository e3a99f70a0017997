/*
 * Holds a promo code result with offer, hotel, order, status and failure, and any of them can be
 * null.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class PromoCodeOrError(
    val offer: Offer?,
    val hotel: Hotel?,
    val order: Order?,
    val status:String?,
    val failure: PromoCodeFailure?,
)
