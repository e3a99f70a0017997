/*
 * Fetches hotel details for the presenter's hotelId through getHotelInfoById.
 */
package com.ub.onlinetours.ui.hoteloverview

@PublishedApi
internal suspend fun HotelOverviewPresenter.loadHotelInfo() =
  getHotelInfoById(hotelId)
