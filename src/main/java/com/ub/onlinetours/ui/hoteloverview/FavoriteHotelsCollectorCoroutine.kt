/*
 * Copies each favoriteHotels emission into hotelIsFavorite, falling back to the current value,
 * then redraws the icon.
 */
package com.ub.onlinetours.ui.hoteloverview

@PublishedApi
internal suspend fun HotelOverviewPresenter.collectFavoriteHotels() {
  favoriteHotelsState.favoriteHotels.collect {
    hotelIsFavorite = it.isFavoriteFor(hotelId, hotelIsFavorite)
    viewState.updateFavoriteIcon()
  }
}
