/*
 * Moshi model holding one optional type string, null by default.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class TextsItemItem(
    @Json(name = "type")
    val type: String? = null
)
