/*
 * Describes a cheapest offer by id, duration and price; every field is nullable, so callers must
 * handle missing values.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class CheapestOffer(
    val id: String?,
    val duration: Int?,
    val price: CheapestOfferPrice?
)
