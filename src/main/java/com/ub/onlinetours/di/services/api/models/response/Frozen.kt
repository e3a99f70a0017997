package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i
import com.squareup.moshi.JsonClass as l_2

/**
 * Both properties default to null, so Frozen() builds an instance with neither value.
 */
@l_2(generateAdapter = true)
data class Frozen (
    @i(name = "balance")
    val balance: Int? = null,
    @i(name = "description")
    val description: List<String>? = null
)
