/*
 * Tour list entry for one date, with its offer count, min_price as minPrice and its
 * ToursListItemOffer list, all nullable.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class ToursListItemModel(
    val date: String?,
    val count: Int?,
    @Json(name = "min_price")
    val minPrice: Int?,
    val offers: List<ToursListItemOffer>?
)
