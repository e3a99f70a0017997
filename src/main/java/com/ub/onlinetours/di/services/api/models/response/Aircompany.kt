/*
 * Holds an airline code and name, each null when absent.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class Aircompany(
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "name")
    val name: String? = null,
)
