/*
 * Immutable snapshot of the tour overview screen. Callers change it by replacing it with copy, as
 * the favourite toggle does for isFavorite.
 */
package com.ub.onlinetours.ui.hoteloverview

import com.ub.onlinetours.ui.hotelsearch.models.HotelSearchState

data class TourOverviewState(
    val hotelId: Int,
    val selectedParameters: List<HotelSearchState.StateSelectedParameter>,
    val overviewItem: HotelOverviewViewModel?,
    val isPicturesLoading: Boolean,
    val isFavorite: Boolean,
    val calreRioSearchEnded: Boolean,
    val email: String?
)
