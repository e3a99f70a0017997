/*
 * Deletes a promo code through the presenter and reports any failure through
 * setErrorDeletePromoCode. Success or not, it then rebuilds the view from the presenter's current
 * order details model.
 */
package app.mvp.commands2

import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsPresenter

class DeletePromoCodeCoroutine(
    private val presenter: OrderDetailsPresenter,
    private val promoCode: String,
    private val couponId: String
) {
    suspend fun run() {
        try {
            presenter.setSuccessDeletePromoCode(promoCode, couponId, false)
        } catch (e: Exception) {
            presenter.setErrorDeletePromoCode(e)
        }
        // This runs after both outcomes, so the view always matches the presenter's state after
        // the attempt.
        presenter.viewState.update(presenter.archiveOrderDetailsUiModel(presenter.orderDetailsUiModel))
        presenter.setOrderDetailsUiData()
    }
}
