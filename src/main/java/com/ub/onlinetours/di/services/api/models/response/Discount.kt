/*
 * Holds a discount as an optional price and an optional percent.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class Discount(
    val price: Int?,
    val percent: Int?,
)
