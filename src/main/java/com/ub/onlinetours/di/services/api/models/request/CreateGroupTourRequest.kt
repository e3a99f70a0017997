package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json as i

import androidx.annotation.Keep

/**
 * All offer ids travel in one String. The image sizes are not checked.
 */
@Keep
data class CreateGroupTourRequest(
    @i(name = "offer_ids")
    val offerIds: String,
    @i(name = "img_width")
    val imgWidth: Int,
    @i(name = "img_height")
    val imgHeight: Int,
    @i(name = "search_key")
    val searchKey: String,
    @i(name = "start_from")
    val startFrom: String
)
