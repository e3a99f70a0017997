/*
 * Top-level body of a tours list response: search status, filters of unspecified type, tour items,
 * hints and offer notifications, all nullable.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class ToursListResponse(
    val search: ToursListSearchStatus?,
    val filters: List<Any>?,
    val data: List<ToursListItemModel>?,
    val hints: List<HintItem>?,
    @Json(name = "offer_notifications") val offerNotifications: OfferNotificationsResponse?,
)
