/*
 * Delegates to getReviews so that loadHotelData can run it with async.
 */
package com.ub.onlinetours.ui.hoteloverview

@PublishedApi
internal suspend fun HotelOverviewPresenter.loadReviews() =
  getReviews()
