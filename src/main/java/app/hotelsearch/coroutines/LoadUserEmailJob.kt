/*
 * Fetches the customer profile only when a user is authenticated and copies its email into
 * presenter state; on failure the state is left unchanged.
 */
package app.hotelsearch.coroutines

import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter

class LoadUserEmailJob(private val presenter: HotelSearchPresenter) {

    suspend fun execute() {
        if (presenter.checkAuthUser()) {
            presenter.userInfoRepository.loadCustomer()
                .onFailure { e ->
                    if (e is Exception) {
                        presenter.exceptionHandler.handleException(e)
                    }
                }
                .onSuccess { response ->
                    presenter.state = presenter.state.copy(
                        email = response.email
                    )
                }
        }
    }

}
