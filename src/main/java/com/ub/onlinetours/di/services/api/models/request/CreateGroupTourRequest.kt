package com.ub.onlinetours.di.services.api.models.request

import E5.i

import androidx.annotation.Keep

/**
 * All offer ids travel in one String. The image sizes are not checked.
 */
@Keep
data class CreateGroupTourRequest(
    @field:i(name = "offer_ids")
    val offerIds: String,
    @field:i(name = "img_width")
    val imgWidth: Int,
    @field:i(name = "img_height")
    val imgHeight: Int,
    @field:i(name = "search_key")
    val searchKey: String,
    @field:i(name = "start_from")
    val startFrom: String
)
