/*
 * Calls the presenter's promo success handler, routes any exception to its error handler, then
 * refreshes the adapter either way.
 */
package app.booking.coroutines

import com.ub.onlinetours.ui.booking.presenters.BookingPresenter

class DeletePromoCodeCoroutine(
    private val presenter: BookingPresenter,
    private val promoCode: String
) {

    suspend operator fun invoke() {
        try {
            presenter.setSuccessDeletePromoCode(promoCode)

        } catch(e: Exception) {
            presenter.setErrorDeletePromoCode(e)
        }

        presenter.viewState.onUpdateAdapter()
    }
}
