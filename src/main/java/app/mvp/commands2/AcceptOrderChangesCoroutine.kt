/*
 * Sends a signed accept-changes request for an order. On HTTP 200 it rebuilds the order detail
 * items from the repository and refreshes the presenter and view with the new UI model. The model
 * is stored on the presenter before setOrderDetailsUiData and the view update run. The shimmer is
 * hidden, and then the accept-changes alert is set from the same model. Any exception is logged
 * and handled like a non-200 reply.
 */
package app.mvp.commands2

import app.cancellation2.OrderDetailsRepositoryImpl
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsPresenter
import com.ub.utils.LogUtils
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

class AcceptOrderChangesCoroutine(
    private val presenter: OrderDetailsPresenter,
    private val orderId: String
) {
    suspend fun run() {
        try {
          // If the repository is another implementation, the cast throws and the catch shows the
          // error dialog.
          val repo = presenter.orderDetailsRepository as OrderDetailsRepositoryImpl
            
            // The same timestamp goes both as an argument and, with the order id, into the signature.
            val token = getTimeStamp()
            val response = repo.apiService.tourApi.acceptChanges(orderId, token, getMD5Signature(orderId, token))
            // Any status other than 200 hides the shimmer and shows the error dialog.
            if (response.code() == 200) {
                presenter.viewState.showViewAcceptChanges()
                // The order is built again only after the server accepts, so the view gets the
                // details as they stand after acceptance.
                val items = repo.buildOrderDetailItems(orderId)
                val uiModel = presenter.archiveOrderDetailsUiModel(items)
                presenter.orderDetailsUiModel = uiModel
                presenter.setOrderDetailsUiData()
                presenter.viewState.update(uiModel)
                presenter.viewState.hideShimmer()
                presenter.hideViewAfterAcceptChanges()
                presenter.setAlertAcceptChanges(uiModel)
            } else {
                presenter.viewState.hideShimmer()
                presenter.viewState.showErrorDialog()
            }
        } catch (e: Exception) {
            LogUtils.e("OrderDetailsPresenter", e.message, e)
            presenter.viewState.hideShimmer()
            presenter.viewState.showErrorDialog()
        }
    }
}
