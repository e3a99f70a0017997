package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i
import androidx.annotation.Keep

/**
 * The null defaults let this be built with no arguments.
 */
@Keep
data class Aircompany(
    @i(name = "code")
    val code: String? = null,
    @i(name = "name")
    val name: String? = null,
)
