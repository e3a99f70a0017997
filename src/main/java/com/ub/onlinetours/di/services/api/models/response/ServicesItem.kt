/*
 * A Moshi JSON mapping of one service option: its cost, per-adult and per-kid prices, current and
 * maximum adult and kid counts, and availability. Every field is nullable; most default to null,
 * while locked and included default to false.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class ServicesItem(
    @Json(name = "cost")
    val cost: Int? = null,
    @Json(name = "unavailable_message")
    val unavailableMessage: String? = null,
    @Json(name = "original_key")
    val originalKey: String? = null,
    @Json(name = "max_adults_count")
    val maxAdultsCount: Int? = null,
    @Json(name = "available")
    val available: Boolean? = null,
    @Json(name = "current_kids_count")
    val currentKidsCount: Int? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "price_per_kid")
    val pricePerKid: Int? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "max_kids_count")
    val maxKidsCount: Int? = null,
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "locked")
    val locked: Boolean? = false,
    @Json(name = "price_per_adult")
    val pricePerAdult: Int? = null,
    @Json(name = "included")
    val included: Boolean? = false,
    @Json(name = "current_adults_count")
    val currentAdultsCount: Int? = null
)
