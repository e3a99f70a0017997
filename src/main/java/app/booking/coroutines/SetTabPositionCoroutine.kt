/*
 * Changes the booking tab through the presenter and always refreshes the adapter; moving to tab 0
 * with a promo code set first runs the promo deletion.
 */
package app.booking.coroutines

import com.ub.onlinetours.ui.booking.presenters.BookingPresenter

class SetTabPositionCoroutine(private val presenter: BookingPresenter, private val tabPosition: Int) {

    /**
     * при переходе на первую вкладку с активным промокодом сначала удаляем промокод
     */

    suspend operator fun invoke() {

        if(presenter.promocode.code != null && tabPosition == 0) {

            try {
                // If the deletion throws, the tab change is skipped and only the error handler
                // runs.
                presenter.promocode.code!!.let { code -> presenter.setSuccessDeletePromoCode(code); presenter.setTabPosition(tabPosition) }

            } catch(e: Exception) {
                presenter.setErrorDeletePromoCode(e)
            }

        } else {

            presenter.setTabPosition(tabPosition)
        }

        presenter.viewState.onUpdateAdapter()
    }
}
