/*
 * Applies favorites-store events to this screen: a HotelFavoriteChanged for this hotelId sets
 * hotelIsFavorite and redraws the icon, and the other listed events do nothing.
 */
package com.ub.onlinetours.ui.hoteloverview

import app.favorites.FavoritesRefreshed
import app.favorites.FavoritesSynced
import app.favorites.HotelFavoriteChanged
import app.favorites.RemoveDetailsChanged

@PublishedApi
internal suspend fun HotelOverviewPresenter.collectFavoritesStore() {
  favoritesStore.favorites.collect {
    when (it) {
      is HotelFavoriteChanged -> {
        // Events for other hotels are skipped.
        if (it.hotelId == hotelId) {
          hotelIsFavorite = it.isFavorite
          viewState.updateFavoriteIcon()
        }
      }

      is RemoveDetailsChanged,
      FavoritesSynced,
      FavoritesRefreshed -> Unit
    }
  }
}
