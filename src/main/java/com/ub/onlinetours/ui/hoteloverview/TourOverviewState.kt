package com.ub.onlinetours.ui.hoteloverview

/**
 * Immutable screen state. Updates replace it through copy, as the favorite toggle does.
 */
data class TourOverviewState(
    val hotelId: Int,
    val selectedParameters: List<ToursGetRequest>,
    val overviewItem: HotelOverviewViewModel?,
    val isPicturesLoading: Boolean,
    val isFavorite: Boolean,
    val calreRioSearchEnded: Boolean,
    val email: String?
)
