package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Annotated fields map snake_case keys; the rest use their property names as keys.
 */
@Keep
data class GroupTourInfoResponse(
    @field:Json(name = "tour_summary") val summary: TourSummaryModel?,
    val flights: FlightsResponse?,
    @field:Json(name = "preview_info") val previewInfo: PreviewInfoModel?,
    val alerts: List<AlertsResponse>?,
    @field:Json(name = "cancel_options") val cancelOptions: CancelOptionsResponse?,
)
