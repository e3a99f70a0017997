package com.ub.onlinetours.di.services.api.models.response

import E5.i

import androidx.annotation.Keep

@Keep
data class ServicesItem(
    @field:i(name = "cost")
    val cost: Int? = null,
    @field:i(name = "unavailable_message")
    val unavailableMessage: String? = null,
    @field:i(name = "original_key")
    val originalKey: String? = null,
    @field:i(name = "max_adults_count")
    val maxAdultsCount: Int? = null,
    @field:i(name = "available")
    val available: Boolean? = null,
    @field:i(name = "current_kids_count")
    val currentKidsCount: Int? = null,
    @field:i(name = "description")
    val description: String? = null,
    @field:i(name = "type")
    val type: String? = null,
    @field:i(name = "price_per_kid")
    val pricePerKid: Int? = null,
    @field:i(name = "name")
    val name: String? = null,
    @field:i(name = "max_kids_count")
    val maxKidsCount: Int? = null,
    @field:i(name = "id")
    val id: Int? = null,
    @field:i(name = "locked")
    val locked: Boolean? = false,
    @field:i(name = "price_per_adult")
    val pricePerAdult: Int? = null,
    @field:i(name = "included")
    val included: Boolean? = false,
    @field:i(name = "current_adults_count")
    val currentAdultsCount: Int? = null
)
