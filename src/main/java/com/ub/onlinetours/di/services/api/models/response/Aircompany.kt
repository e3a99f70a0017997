package com.ub.onlinetours.di.services.api.models.response

import E5.i
import androidx.annotation.Keep

/**
 * The null defaults let this be built with no arguments.
 */
@Keep
data class Aircompany(
    @field:i(name = "code")
    val code: String? = null,
    @field:i(name = "name")
    val name: String? = null,
)
