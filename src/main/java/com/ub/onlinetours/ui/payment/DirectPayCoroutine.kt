package com.ub.onlinetours.ui.payment

import com.ub.onlinetours.di.services.api.models.request.PaymentRequest
import com.ub.onlinetours.di.services.api.models.response.CardPayOrderResponse

/**
 * Запрос на оплату заказа.
 *
 * @param cardCryptogram криптограмма данных карты
 * @param paymentRequest запрос на оплату
 * @param presenter презентер, выполняющий оплату
 * @return результат оплаты
 */
suspend fun directPayCoroutine(cardCryptogram: String?, paymentRequest: PaymentRequest?, presenter: PaymentPresenter) : CardPayOrderResponse? {
    // A null cryptogram or request returns null without calling the presenter, and the caller
    // shows the failure screen for that.
    return if (cardCryptogram == null) null
    else if (paymentRequest == null) null
    else presenter.setDirectPay(paymentRequest)
}
