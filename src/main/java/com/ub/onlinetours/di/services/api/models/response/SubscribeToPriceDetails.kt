/*
 * Holds one detail row: a nullable icon URL, text and subtext. Moshi renames the icon_url key.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class SubscribeToPriceDetails(
    @Json(name = "icon_url")
    val iconUrl: String?,
    val text: String?,
    val subtext: String?
)
