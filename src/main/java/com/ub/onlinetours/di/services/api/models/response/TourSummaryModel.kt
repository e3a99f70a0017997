package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i
import androidx.annotation.Keep

/**
 * Kept from shrinking; details may be null as well as empty.
 */
@Keep
data class TourSummaryModel(
    val title: String?,
    @i(name = "hotel_photo")
    val hotelPhoto: String?,
    @i(name = "hotel_name")
    val hotelName: String?,
    @i(name = "hotel_stars")
    val hotelStars: Int?,
    @i(name = "hotel_regions")
    val hotelRegions: String?,
    val details: List<TourSummaryFeatures>?,
    val visa: VisaInfoModel?
)
