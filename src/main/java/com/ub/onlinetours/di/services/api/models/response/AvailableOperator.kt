/*
 * Operator with id, name and logo URL; @Keep keeps shrinking tools from removing or renaming it.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class AvailableOperator(
    val id: Int?,
    val name: String?,
    @Json(name = "logo_url") val logoUrl: String?,
)
