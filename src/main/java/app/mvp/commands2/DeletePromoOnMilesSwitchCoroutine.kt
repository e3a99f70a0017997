/*
 * Removes the set promo code when useMiles is 0 and a code is present, then updates the data for
 * the miles switch. In every other case it only updates the data. Either way the view is then
 * rebuilt from the presenter's order details model.
 */
package app.mvp.commands2

import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsPresenter

class DeletePromoOnMilesSwitchCoroutine(
    private val presenter: OrderDetailsPresenter,
    private val useMiles: Int,
    private val couponId: String
) {
    suspend fun run() {
        if (presenter.promoCode.code.isNotEmpty() && useMiles == 0) {
            try {
                val promoCode = presenter.promoCode.code
                presenter.setSuccessDeletePromoCode(promoCode, couponId, true)
                // If the deletion throws, this update is skipped and only the error is reported.
                presenter.updateDataBySwitchMiles()
            } catch (e: Exception) {
                presenter.setErrorDeletePromoCode(e)
            }
        } else {
            presenter.updateDataBySwitchMiles()
        }
        presenter.viewState.update(presenter.archiveOrderDetailsUiModel(presenter.orderDetailsUiModel))
        presenter.setOrderDetailsUiData()
    }
}
