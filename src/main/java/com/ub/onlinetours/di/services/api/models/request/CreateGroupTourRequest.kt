/*
 * Moshi body for creating a group tour from offer ids, image width and height, a search key and a
 * starting value, all required.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class CreateGroupTourRequest(
    @Json(name = "offer_ids")
    val offerIds: String,
    @Json(name = "img_width")
    val imgWidth: Int,
    @Json(name = "img_height")
    val imgHeight: Int,
    @Json(name = "search_key")
    val searchKey: String,
    @Json(name = "start_from")
    val startFrom: String
)
