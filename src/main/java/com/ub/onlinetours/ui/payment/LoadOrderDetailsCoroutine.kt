/*
 * Loads order details on an IO thread, rebuilds the presenter's model from them and then shows the
 * payment screen. When the model says it needs order details, a first fetch fills the model using
 * the response's request id in the first slot. A second fetch then always runs and rebuilds the
 * model again, keeping the model's current payment id. Any exception skips showing the screen and
 * is logged and passed to the presenter's exception handler.
 */
package com.ub.onlinetours.ui.payment

import com.ub.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Загрузка деталей заказа и показ экрана оплаты.
 */
suspend fun loadOrderDetailsCoroutine(presenter : PaymentPresenter) {
    try {
        if (presenter.model.needsOrderDetails) {
            val details =
                withContext(Dispatchers.IO) { presenter.getOrderDetail() }
            // The third amount is total minus partial, so a total of 1000 and a partial of 300
            // give 700; a null order id becomes 0.
            presenter.model =
                PaymentViewModel.withOrderDetails(
                    presenter.model, presenter.model.orderId,
                    PaymentViewModel.OrderDetailsViewModel(
                        details.requestId,
                        details.requestId,
                        details.orderId ?: 0,
                        details.amounts.total,
                        details.amounts.partial,
                        details.amounts.total - details.amounts.partial,
                        details.amounts.leftToPay,
                        presenter.paymentSum,
                        presenter.isMilesActivated,
                        null
                    )
                )
        }

        //Обновление информации о заказе
        val details =
                withContext(Dispatchers.IO) { presenter.getOrderDetail() }
            // This refresh runs whether or not the first block ran, and it takes the payment id
            // from the current model rather than from the response.
            presenter.model =
                PaymentViewModel.withOrderDetails(
                    presenter.model, presenter.model.orderId,
                    PaymentViewModel.OrderDetailsViewModel(
                        presenter.model.paymentId,
                        details.requestId,
                        details.orderId ?: 0,
                        details.amounts.total,
                        details.amounts.partial,
                        details.amounts.total - details.amounts.partial,
                        details.amounts.leftToPay,
                        presenter.paymentSum,
                        presenter.isMilesActivated,
                        null
                    )
                )

            presenter.viewState.onAttachPayment(presenter.model)
        } catch (e: Exception) {
        LogUtils.e("PaymentPresenter", e.message, e)
        presenter.getExceptionHandler().handleException(e)
    }
}
