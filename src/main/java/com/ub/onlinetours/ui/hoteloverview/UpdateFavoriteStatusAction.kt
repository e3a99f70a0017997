/*
 * Loads the hotel's info, then lets a favourite checker from the presenter's favourite-hotels
 * state decide the flag stored on the presenter.
 */
package com.ub.onlinetours.ui.hoteloverview

import com.ub.onlinetours.di.services.api.models.response.HotelInfoResponse
import app.favorites.FavoriteChecker
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/** Асинхронно загружает информацию об отеле и обновляет признак избранного. */
internal class UpdateFavoriteStatusAction(
    private val presenter: HotelOverviewPresenter
) {
    suspend fun run() {
        // The async is awaited at once, so the load runs in sequence, and any failure reaches the
        // caller.
        val hotelInfo: HotelInfoResponse = coroutineScope {
            async { LoadHotelInfoAction(presenter).run() }.await()
        }
        val favoriteChecker: FavoriteChecker = presenter.favoriteHotelsState.holder.checkerProvider.provide()
        presenter.setHotelIsFavorite(
            favoriteChecker.resolveFavorite(presenter.hotelId, hotelInfo.main?.isFavorite == true)
        )
    }
}
