/*
 * Tourist creation response bundling offer, hotel and order, with @Keep guarding it against
 * shrinking.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class CreateTouristResponseModel(
    val offer: Offer,
    val hotel: Hotel,
    val order: Order
)
