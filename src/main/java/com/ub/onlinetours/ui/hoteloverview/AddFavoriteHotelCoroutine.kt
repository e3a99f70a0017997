/*
 * Extension on the hotel overview presenter that asks the favorites repository to add the current
 * hotel. On success it pushes the returned flag and count into presenter state, the view, the
 * profile summary and the favorites store, then shows a confirmation sheet; on failure it logs the
 * error and passes it on.
 */
package com.ub.onlinetours.ui.hoteloverview

import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.FavoritesAddHotelsResponse
import com.ub.utils.LogUtils

internal suspend fun HotelOverviewPresenter.addFavoriteHotelCoroutine() {
    val id = hotelId

    favoritesRepository.addFavorite(id)
        .onSuccess { favoritesResponse: FavoritesAddHotelsResponse ->
            val isFavorite = favoritesResponse.isFavorite
            state = state.copy(isFavorite = isFavorite)
            hotelIsFavorite = isFavorite
            hotelIsFavorite = true
            viewState.updateFavoriteIcon()
            // A missing count is treated as zero, both for the summary service and for the
            // on-screen counter.
            profileSummaryService.favoritesCount = favoritesResponse.count ?: 0

            viewState.updateFavoritesCounter(favoritesResponse.count ?: 0)

            viewState.showBottomTalnoTroCounterMessage(
                message = R.string.added_object_to_favorite_dialog_title,
                description = R.string.added_object_to_favorite_dialog_content,
                buttonOkClick = {
                    viewState.onCloseScreen()
                }
            )
            favoritesStore.updateFavorite(id, isFavorite, countryId, regionId)
        }
        .onFailure { exception ->
            LogUtils.logError("HotelOverviewPresenter", exception.message, exception)
            val handler = exceptionHandler
            // Only Exception subtypes reach the handler; other Throwables, such as Errors, are
            // just logged.
            if (exception is Exception) {
                handler.handleException(exception)
            }
        }
}
