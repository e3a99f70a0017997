/*
 * Starts payment for an order. After updating the arrival id for analytics, it asks the repository
 * whether web view payment is enabled. If so, it requests a link for a "full" payment with the
 * miles flag and opens it in a web view; otherwise it opens cloud payment. After a one-second
 * pause the shimmer is hidden and the button shown. An exception at any step logs and restores
 * both at once.
 */
package app.mvp.commands2

import com.ub.onlinetours.di.services.api.models.request.PaymentWebViewBody
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsPresenter
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel
import com.ub.utils.LogUtils

class PaymentWebViewCoroutine(
    private val presenter: OrderDetailsPresenter,
    private val orderId: String,
    private val tourId: String,
    private val adult: Int,
    private val children: Int,
    private val infant: Int,
    private val analyticsModel: GroupAnalyticsModel
) {
    suspend fun run() {
        try {
            presenter.getAppFeature().updateArrivalIdForAnalytics()
            val featuresResponse = presenter.paymentWebViewRepository.isPaymentWebViewEnable()
            // The body is built before the flag check but is used only in the web view branch.
            val param = PaymentWebViewBody(orderId, "full", presenter.isCheckedMiles)

            if (featuresResponse.webViewPayment?.enabled == true) {
                // Each request is signed on its own. The web view link is asked for only when the
                // flag is on, so its failure cannot block the cloud payment.
                val url = presenter.paymentWebViewRepository.getPaymentWebView(param).url
                // A null URL opens nothing, but the shimmer and button are still restored after
                // the delay.
                if (url != null) {
                    presenter.viewState.openPaymentWebView(
                        url,
                        tourId,
                        adult,
                        children,
                        "from_orders",
                        infant,
                        analyticsModel,
                        presenter.cancellationEvent()
                    )
                }
            } else {
                presenter.viewState.openCloudPayment(
                    presenter.isCheckedMiles,
                    adult,
                    tourId,
                    children,
                    analyticsModel,
                    presenter.cancellationEvent()
                )
            }
            // Cancellation during this delay raises CancellationException, which the catch also
            // takes, so the shimmer and button are restored then too.
            kotlinx.coroutines.delay(1000)
            presenter.viewState.hideShimmer()
            presenter.viewState.isVisibleButton(true)
        } catch (e: Exception) {
            LogUtils.e("OrderDetailsPresenter", e.message, e)
            presenter.viewState.hideShimmer()
            presenter.viewState.isVisibleButton(true)
        }
    }
}
