/*
 * Holds one service entry of an order, parsed from JSON, where included is a Boolean but locked
 * and available stay strings.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class OrderDetailsListServicesResponse(
    @Json(name = "original_key")
    val originalKey: String?,
    val name: String?,
    val description: String?,
    val subtext: String?,
    val cost: String?,
    val included: Boolean?,
    val locked: String?,
    val available: String?,
    @Json(name = "icon_url")
    val iconUrl: String?,
)
