package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

import androidx.annotation.Keep

@Keep
data class ServicesItem(
    @i(name = "cost")
    val cost: Int? = null,
    @i(name = "unavailable_message")
    val unavailableMessage: String? = null,
    @i(name = "original_key")
    val originalKey: String? = null,
    @i(name = "max_adults_count")
    val maxAdultsCount: Int? = null,
    @i(name = "available")
    val available: Boolean? = null,
    @i(name = "current_kids_count")
    val currentKidsCount: Int? = null,
    @i(name = "description")
    val description: String? = null,
    @i(name = "type")
    val type: String? = null,
    @i(name = "price_per_kid")
    val pricePerKid: Int? = null,
    @i(name = "name")
    val name: String? = null,
    @i(name = "max_kids_count")
    val maxKidsCount: Int? = null,
    @i(name = "id")
    val id: Int? = null,
    @i(name = "locked")
    val locked: Boolean? = false,
    @i(name = "price_per_adult")
    val pricePerAdult: Int? = null,
    @i(name = "included")
    val included: Boolean? = false,
    @i(name = "current_adults_count")
    val currentAdultsCount: Int? = null
)
