package app.hotelmap.coroutines

import com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter

/**
 * Корутина для подписки на изменение цены отеля.
 *
 * Обрабатывает ответ API и показывает соответствующее сообщение пользователю,
 * ошибку передаёт в [HotelMapPresenter.setError].
 */
suspend fun subscribeToPriceCoroutine(presenter: HotelMapPresenter, position: Int) {
    // A missing title or message is shown as an empty string; a failure goes to setError.
    presenter.subscribeRepository.subscribeToPrice(presenter.getSubscribeToPriceBody(position))
        .onSuccess { response ->
            presenter.viewState.successSubscribe(
                response.payload?.notification?.title ?: "",
                response.payload?.notification?.message ?: ""
            )
        }
        .onFailure { e ->
            presenter.setError(e)
        }
}
