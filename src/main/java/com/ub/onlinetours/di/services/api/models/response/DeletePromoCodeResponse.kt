/*
 * Holds the reply to deleting a promo code: offer, hotel, order, status and failure, all nullable.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class DeletePromoCodeResponse(val offer: Offer?,
                                   val hotel: Hotel?,
                                   val order: Order?,
                                   val status: String?,
                                   val failure: DeletePromoCodeFailure?
)
