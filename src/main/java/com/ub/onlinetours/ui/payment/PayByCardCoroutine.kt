/*
 * Pays for the order with a bank card while a progress bar is shown. The card fields become a
 * cryptogram, which is wrapped in a payment request. The payment runs on an IO thread through
 * directPayCoroutine, and the response status then decides which screen comes next.
 */
package com.ub.onlinetours.ui.payment

import com.ub.onlinetours.di.services.api.models.request.PaymentRequest
import com.ub.onlinetours.di.services.api.models.response.TransactionInfo
import com.ub.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cloudpayments.sdk.card.Card

/**
 * Оплата заказа банковской картой с отображением прогресса.
 *
 * @param cardInfo [PaymentViewModel.CardInfo]
 */
suspend fun payByCardCoroutine(presenter : PaymentPresenter, cardInfo: PaymentViewModel.CardInfo) {
    try {
        presenter.viewState.onShowProgressBar(true)
        val cryptogram =
            Card.cardCryptogram(
                cardInfo.cardNumber,
                cardInfo.cardDate,
                cardInfo.cvv,
                presenter.model.publicId ?: ""
            )
        // When the cryptogram is null the request stays null and directPayCoroutine returns null,
        // so the flow ends on the failure screen with an empty message.
        val command =
            cryptogram?.let {
                PaymentRequest(
                    "${presenter.model.tourPrice}",
                    presenter.isMilesActivated,
                    it,
                    cardInfo.cardHolder.orEmpty()
                )
            }

        //Проведение оплаты и возвращение результата.
        val result = withContext(Dispatchers.IO) {
            directPayCoroutine(
                cryptogram,
                command,
                presenter
            )
        }
        when {
            result?.status == "3d_secure_required" -> {
                result.transaction?.let { presenter.viewState.showThreeDsDialog(it) }
                // The transaction is stored for the 3-D Secure step; when the response has none, a
                // TransactionInfo with empty strings and zero is stored.
                presenter.transaction =
                    result.transaction ?: TransactionInfo("", 0, "", "", "")
            }
            result?.status == "success" -> {
                presenter.viewState.attachSuccessFragment()
            }
            else -> { presenter.viewState.attachFailureFragment(result?.transaction?.cardMessage ?: "")
            }
        } } catch (e: Exception) {
        LogUtils.e("Error", e.message)
        presenter.getExceptionHandler().handleException(e)
    } finally {
        // This runs after success, failure or an exception, so the progress bar is always hidden.
        presenter.viewState.onShowProgressBar(false)
    }
}
