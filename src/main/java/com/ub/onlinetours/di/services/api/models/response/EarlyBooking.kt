/*
 * Early booking offer: an optional end date kept as a string and a previous whole-number price.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class EarlyBooking(
    val endDate: String?,
    val oldPrice: Int?
)
