/*
 * Moshi-parsed tour departure city with two optional names; @Keep stops shrinkers from removing
 * it.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class HotelTourDepartCity(
    val name: String?,
    @Json(name = "name_from") val nameFrom: String?
)
