/*
 * Summarises a tour's hotel: name, integer rating, region, photo, feature list, and optional visa
 * info, plus alerts whose models are parameterised by ReplacementsModel.
 */
package com.ub.onlinetours.ui.toursgroup

import app.alerts2.AlertsModel
import com.ub.onlinetours.di.services.api.models.response.TourSummaryFeatures
import com.ub.onlinetours.di.services.api.models.response.VisaInfoModel
import com.ub.onlinetours.utils.replacements.ReplacementsModel

data class TourSummaryItem(
    val hotelName: String,
    val hotelRating: Int,
    val hotelRegion:  String,
    val hotelPhoto: String,
    val hotelFeatures: List<TourSummaryFeatures>,
    val visaInfo: VisaInfoModel?,
    val alertsModel: List<AlertsModel<ReplacementsModel>>,
)
