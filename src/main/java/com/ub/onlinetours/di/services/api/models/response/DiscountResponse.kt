/*
 * Holds a discount whose price may be null but whose percent may not.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class DiscountResponse(
    val price: Int?,
    val percent: Int,
)
