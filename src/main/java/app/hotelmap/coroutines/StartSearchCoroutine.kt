package app.hotelmap.coroutines

import com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter
import com.ub.utils.LogUtils
import java.util.concurrent.CancellationException

/**
 * Корутина для запуска нового поиска.
 *
 * - Получает searchId через [HotelMapPresenter.getSearchId]
 * - Делаем запрос через [HotelMapPresenter.searchResult]
 * - При отмене (CancellationException) пробрасываем дальше
 * - При ошибке логируем и сбрасываем флаг загрузки
 */
suspend fun startSearchCoroutine(presenter: HotelMapPresenter) {
    try {
        presenter.state = presenter.state.copy(searchId = presenter.getSearchId())
        presenter.searchResult()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops rather than being logged as an error.
        throw e
    } catch (e: Exception) {
        LogUtils.e("HotelSearchPresenter", "Start Search error: ${e.message}")
        // Clearing the flag keeps the UI from staying in the loading state after a failure.
        presenter.state =
            presenter.state.copy(isLoading = false)
    }
}
