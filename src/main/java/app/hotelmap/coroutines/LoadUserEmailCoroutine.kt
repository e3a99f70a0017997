/*
 * For an authenticated user, fetches the autocomplete customer and stores its email in the state;
 * otherwise nothing happens.
 */
package app.hotelmap.coroutines

import com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter

internal class LoadUserEmailCoroutine(private val presenter: HotelMapPresenter) {
    suspend operator fun invoke() {
        if (!presenter.checkAuthUser()) {
            return
        }

        presenter.getUserInfoRepository().fetchAutoCompleteCustomer().onFailure {
            (it as? Exception)?.let { e -> presenter.getExceptionHandler().handleException(e) }
            // Result.onFailure is inline, so this returns from invoke itself.
            return
        }.onSuccess {
            presenter.state =
                presenter.state.copy(email = it.email)
        }
    }
}
