/*
 * Holds a tour operator's id, name and logo, with logo_url read into logoUrl.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class OrderDetailsOperatorResponse(
    val id: String?,
    val name: String?,
    @Json(name = "logo_url")
    val logoUrl: String?
)
