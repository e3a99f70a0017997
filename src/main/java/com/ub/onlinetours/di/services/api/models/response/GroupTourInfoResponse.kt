/*
 * Collects tour summary, flights, preview info, alerts and cancel options. Json names map
 * snake_case keys, the other properties use their own names, and every property may be null.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class GroupTourInfoResponse(
    @Json(name = "tour_summary") val summary: TourSummaryModel?,
    val flights: FlightsResponse?,
    @Json(name = "preview_info") val previewInfo: PreviewInfoModel?,
    val alerts: List<AlertsResponse>?,
    @Json(name = "cancel_options") val cancelOptions: CancelOptionsResponse?,
)
