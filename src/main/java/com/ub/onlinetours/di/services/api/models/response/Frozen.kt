/*
 * Holds an integer balance and its description lines, both null when missing.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter at build time.
 */
@JsonClass(generateAdapter = true)
data class Frozen (
    @Json(name = "balance")
    val balance: Int? = null,
    @Json(name = "description")
    val description: List<String>? = null
)
