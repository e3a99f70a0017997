/*
 * Adds a hotel to favorites through the repository; on success it reloads details and writes the
 * returned count, with null read as 0, to the profile summary and the view.
 */
package app.favorites.details

import com.ub.onlinetours.ui.favorites.details.presenter.FavoriteDetailsPresenter
import com.ub.utils.LogUtils

suspend fun addHotelsCountUpdater(presenter: FavoriteDetailsPresenter, hotelId: Int) {
    val result = presenter.favoritesRepository.addFavoriteById(hotelId)
    result.onSuccess { response ->
        presenter.loadDetails()
        presenter.profileSummaryService.favoritesCount = response.count ?: 0
        presenter.viewState.updateFavoriteCounter(response.count ?: 0)
    }.onFailure { e ->
        LogUtils.e("error", e.message, e)
    }
}
