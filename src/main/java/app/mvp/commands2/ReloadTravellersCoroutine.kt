/*
 * Rebuilds the order detail items and stores the new UI model on the presenter. It then refreshes
 * the UI data and the view, and sets the travellers alert from that model. Failures are only
 * logged: the shimmer is not touched and the earlier model stays.
 */
package app.mvp.commands2

import app.cancellation2.OrderDetailsRepositoryImpl
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsPresenter
import com.ub.utils.LogUtils

class ReloadTravellersCoroutine(
    private val presenter: OrderDetailsPresenter,
    private val orderId: String
) {
    suspend fun run() {
        try {
          // If the repository is another implementation, the cast throws and the error is only
          // logged.
          val repo = presenter.orderDetailsRepository as OrderDetailsRepositoryImpl
            
            val items = repo.buildOrderDetailItems(orderId)
            val uiModel = presenter.archiveOrderDetailsUiModel(items)
            presenter.orderDetailsUiModel = uiModel
            presenter.setOrderDetailsUiData()
            presenter.viewState.update(uiModel)
            presenter.setAlertInTravellers(uiModel)
        } catch (e: Exception) {
            LogUtils.e("OrderDetailsPresenter", e.message, e)
        }
    }
}
