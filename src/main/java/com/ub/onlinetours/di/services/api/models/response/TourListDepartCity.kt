/*
 * Moshi-parsed departure city; the JSON key name_from maps to nameFrom, and any absent key leaves
 * its field null.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class TourListDepartCity(
    val name: String?,
    @Json(name = "name_from")
    val nameFrom: String?
)
