package com.ub.onlinetours.ui.toursgroup

import com.ub.onlinetours.di.services.api.models.response.VisaInfoModel

/**
 * visaInfo may be null; alertsModel is non-null but may be empty.
 */
data class TourSummaryItem(
    val hotelName: String,
    val hotelRating: Int,
    val hotelRegion:  String,
    val hotelPhoto: String,
    val hotelFeatures: List<String>,
    val visaInfo: VisaInfoModel?,
    val alertsModel: List<AlertsModel>,
)
