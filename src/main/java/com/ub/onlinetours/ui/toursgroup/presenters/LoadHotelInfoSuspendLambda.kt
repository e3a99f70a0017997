package com.ub.onlinetours.ui.toursgroup.presenters

import com.ub.onlinetours.di.services.api.models.response.HotelInfoResponse

/**
 * Loads the hotel information for the presenter's hotel by delegating to [getHotelInfoById].
 */
internal suspend fun HotelOverviewBottomSheetPresenter.`loadHotelInfo`(): HotelInfoResponse = getHotelInfoById(hotelId)
