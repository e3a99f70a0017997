/*
 * Immutable state for a hotel overview sheet, where the overview item stays null until it is
 * loaded.
 */
package com.ub.onlinetours.ui.toursgroup.model

import com.ub.onlinetours.ui.hoteloverview.HotelOverviewViewModel
import com.ub.onlinetours.ui.hotelsearch.models.HotelSearchState

/**
 * Only isPicturesLoading has a default, which is false.
 */
data class HotelOverviewDialogViewModel(
    val hotelId: Int,
    val overviewItem: HotelOverviewViewModel?,
    val isPicturesLoading: Boolean = false,
    val selectedParameters: List<HotelSearchState.StateSelectedParameter>
)
