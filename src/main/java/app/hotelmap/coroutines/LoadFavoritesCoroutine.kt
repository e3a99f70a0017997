package app.hotelmap.coroutines

import com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter

/**
 * Корутина для загрузки ID избранных отелей.
 *
 * Загружает их через favoritesStore презентера.
 */
suspend fun loadFavoritesCoroutine(presenter: HotelMapPresenter) {
    // No exception is caught here, so any failure reaches the caller.
    presenter.favoritesStore.refreshGroups()
}
