/*
 * Holds tour summary data as a parcelable value, with optional hotel facts, feature rows and visa
 * info.
 */
package com.ub.onlinetours.ui.flightdetails.model

import android.os.Parcelable
import com.ub.onlinetours.di.services.api.models.response.VisaInfoModel
import kotlinx.parcelize.Parcelize

/**
 * Only summaryTitle and hotelPhoto are non-null.
 */
@Parcelize
data class TourSummaryDialogModel(
    val summaryTitle: String,
    val hotelPhoto: String,
    val hotelName: String?,
    val hotelStars: Int?,
    val hotelRegions: String?,
    val details: List<TourSummaryFeaturesDialogModel>?,
    val visa: VisaInfoModel?,
) : Parcelable
