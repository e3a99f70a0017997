/*
 * Moshi model of a tour summary: the snake_case hotel_* keys map to camelCase fields, details
 * holds the feature lines as TourSummaryFeatures, and visa nests a VisaInfoModel.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class TourSummaryModel(
    val title: String?,
    @Json(name = "hotel_photo")
    val hotelPhoto: String?,
    @Json(name = "hotel_name")
    val hotelName: String?,
    @Json(name = "hotel_stars")
    val hotelStars: Int?,
    @Json(name = "hotel_regions")
    val hotelRegions: String?,
    val details: List<TourSummaryFeatures>?,
    val visa: VisaInfoModel?
)
