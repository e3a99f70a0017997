/*
 * Builds the order detail items, stores the resulting UI model on the presenter and sets up the
 * promo code state from it. It does not push the model to the view; it only hides the shimmer. On
 * error it logs, hides the shimmer and leaves the earlier model in place.
 */
package app.mvp.commands2

import app.cancellation2.OrderDetailsRepositoryImpl
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsPresenter
import com.ub.utils.LogUtils

class LoadOrderDetailsCoroutine(
    private val presenter: OrderDetailsPresenter,
    private val orderId: String
) {
    suspend fun run() {
        try {
          // If the repository is another implementation, the cast throws into the catch below.
          val repo = presenter.orderDetailsRepository as OrderDetailsRepositoryImpl
            
            val items = repo.buildOrderDetailItems(orderId)
            val uiModel = presenter.archiveOrderDetailsUiModel(items)
            presenter.orderDetailsUiModel = uiModel
            presenter.initPromoCodeActivated(uiModel)
            presenter.viewState.hideShimmer()
        } catch (e: Exception) {
            LogUtils.e("OrderDetailsPresenter", e.message, e)
            presenter.viewState.hideShimmer()
        }
    }
}
