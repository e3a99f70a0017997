/*
 * Wraps one nullable text value and is kept from shrinking by @Keep.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class LocationHotelResponse(
    val text: String?
)
