/*
 * Models the favorite-details screen state: loading, not authenticated, loaded details, or error.
 */
package com.ub.onlinetours.ui.favorites.details.presenter

import com.ub.onlinetours.di.services.api.models.response.FavoritesDetailsResponse

sealed class FavoriteDetailsResultState {

    data object Loading: FavoriteDetailsResultState()

    data object NotAuth: FavoriteDetailsResultState()

    /**
     * Only this state carries data, the list of favorite detail responses.
     */
    data class DetailsData(
        val details: List<FavoritesDetailsResponse>
    ): FavoriteDetailsResultState()

    data object Error: FavoriteDetailsResultState()
}
