/*
 * One summary feature line: an icon URL read from icon_url, plus text, subtext and hint, all
 * nullable.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class TourSummaryFeatures(
    @Json(name = "icon_url")
    val iconUrl: String?,
    val text: String?,
    val subtext: String?,
    val hint: String?,
)
