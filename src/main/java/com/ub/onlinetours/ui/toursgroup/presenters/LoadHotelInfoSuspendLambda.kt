package com.ub.onlinetours.ui.toursgroup.presenters

/**
 * Loads the hotel information for the presenter's hotel by delegating to [getHotelInfoById].
 */
internal suspend fun HotelOverviewBottomSheetPresenter.`loadHotelInfo`(): Any? = getHotelInfoById(hotelId)
