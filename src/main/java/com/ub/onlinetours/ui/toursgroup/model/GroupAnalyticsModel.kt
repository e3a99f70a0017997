package com.ub.onlinetours.ui.toursgroup.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Analytics of the tour variant the user chose, handed from the tours group (or order details) to the booking and
 * payment screens, which send it with their events.
 */
@Parcelize
data class GroupAnalyticsModel(
    val operatorName: String?,
    val eventPosition: String?,
    val flightParameters: String?,
    val tourId: String?,
    val kids: Int?,
    val adults: Int?,
    val kidsAges: String?,
) : Parcelable
