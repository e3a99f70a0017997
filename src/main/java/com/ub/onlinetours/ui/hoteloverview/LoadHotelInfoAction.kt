package com.ub.onlinetours.ui.hoteloverview

import com.ub.onlinetours.di.services.api.models.response.HotelInfoResponse

/** Загружает информацию об отеле по его ID. */
internal class LoadHotelInfoAction(
    private val presenter: HotelOverviewPresenter
) {
    /**
     * Uses the presenter's hotelId as read at call time.
     */
    suspend fun run(): HotelInfoResponse =
        presenter.getHotelInfoById(presenter.hotelId)
}
