package com.ub.onlinetours.utils.picture

import com.ub.onlinetours.ui.hotelsearch.common.CalreRio

/**
 * calreRio and hotelEntryPointType may be null; every other field is always set.
 */
data class PictureOverviewModel(
    val hotelId: Int,
    val hotelName: String,
    val calreRio: CalreRio?,
    val transportType: String,
    val hotelEntryPointType: String?,
    val touristCount: Int
)
