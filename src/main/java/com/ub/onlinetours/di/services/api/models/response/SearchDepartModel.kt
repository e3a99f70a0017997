/*
 * Departure place entry with a name and a second form of the name, read from the JSON key
 * name_from.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class SearchDepartModel(
    val name: String?,
    @Json(name = "name_from") val nameFrom: String?
)
