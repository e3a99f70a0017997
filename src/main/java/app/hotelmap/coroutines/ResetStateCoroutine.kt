package app.hotelmap.coroutines

import com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter

internal class ResetStateCoroutine(private val presenter: HotelMapPresenter) {
    /**
     * Clears the loading flag. Every other state field is kept.
     */
    operator fun invoke() {
        presenter.state =
            presenter.state.copy(isLoading = false)
    }
}
