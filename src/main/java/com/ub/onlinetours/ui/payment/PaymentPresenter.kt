/*
 * Runs card payment for one order. Each change* call stores one card field and recomputes a
 * completeness flag on model.cardInfo. checkData then sets per-field error flags and starts the
 * charge only when the card is complete. payByCard sends a cryptogram to directPayOrder and routes
 * the status to a success screen, a failure screen or a 3-D Secure dialog, and finishThreeDs later
 * completes that challenge with the saved transaction. Every API call signs the order id with a
 * timestamp taken just before the call.
 */
package com.ub.onlinetours.ui.payment

import com.ub.onlinetours.OnlineToursApp
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.di.services.api.models.request.PaymentRequest
import com.ub.onlinetours.di.services.api.models.request.TransactionBodyRequest
import com.ub.onlinetours.di.services.api.models.response.CardPayOrderResponse
import com.ub.onlinetours.di.services.api.models.response.OrderDetailResponse
import com.ub.onlinetours.di.services.api.models.response.TransactionInfo
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.payment.fragments.CardNumberValidator
import com.ub.onlinetours.ui.payment.fragments.PaymentValidator
import com.ub.utils.LogUtils
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cloudpayments.sdk.card.Card

class PaymentPresenter(
    var model: PaymentViewModel,
) : BasePresenter<PaymentView>() {

    /**
     * Set by payByCard on any non-failure response. finishThreeDs reads it, so reaching it before
     * a redirect hits an unset lateinit, which is caught and logged.
     */
    internal lateinit var transaction: TransactionInfo
    /**
     * Copied into the order details built after payment; it is not part of the payment request.
     */
    var paymentSum: String = ""
    var isMilesActivated = false

    @Inject
    lateinit var validator: PaymentValidator

    /**
     * The validator is set during construction, so it exists before any change* or checkData call;
     * those calls cast it to CardNumberValidator.
     */
    init {
        // Field injection from the application component
        PaymentPresenter_MembersInjector.injectValidator(this, AppComponentRegistry.appComponent.validatorProvider.get() as PaymentValidator)
    }

    /**
     * One timestamp is taken and used both as the uid argument and inside the signature, so the
     * two always agree.
     */
    internal suspend fun setDirectPay(paymentRequest: PaymentRequest): CardPayOrderResponse {
        val uid = getTimeStamp()
        return getApiService().tourApi.directPayOrder(model.orderId,
            uid,
            getMD5Signature(model.orderId, uid),
            paymentRequest)
    }

    /**
     * Started from onFirstViewAttach; loading runs in presenterScope with the handler from
     * getExceptionHandler().
     */
    private fun init() {
        presenterScope.launch(getExceptionHandler().helper) {
            loadOrderDetailsCoroutine(this@PaymentPresenter)
        }
    }

    /**
     * Each change* setter stores its field and then recomputes isComplete over all four fields, so
     * the flag always reflects the latest input.
     */
    fun changeCardCVV(cardCVV: String) {
        model.cardInfo.cvv = cardCVV
        model.cardInfo.isComplete = isCompleteInvoke(model.cardInfo)
    }

    fun changeCardDate(cardDate: String) {
        model.cardInfo.cardDate = cardDate
        model.cardInfo.isComplete = isCompleteInvoke(model.cardInfo)
    }

    fun changeCardHolder(cardHolder: String) {
        model.cardInfo.cardHolder = cardHolder
        model.cardInfo.isComplete = isCompleteInvoke(model.cardInfo)
    }

    /**
     * Only the number gets an error flag while typing; the CVV, date and name flags are set only
     * by checkData.
     */
    fun changeCardNumber(cardNumber: String) {
        val isValid = (validator as CardNumberValidator).isValidCardNumber(cardNumber)

        model.cardInfo.isError = !isValid
        model.cardInfo.cardNumber = cardNumber
        model.cardInfo.isComplete = isCompleteInvoke(model.cardInfo)
    }

    /**
     * Replaces cardInfo with a copy carrying one error flag per field, for example CVV "12" gives
     * isCvvError true and a blank holder gives isNameError true. isComplete is carried over from
     * the last change* call, and only when it is true does payment start, with a new CardInfo
     * built from the four fields.
     */
    fun checkData() {
        try {
            val cardInfo = model.cardInfo
            val isValidNumber = (validator as CardNumberValidator).isValidCardNumber(cardInfo.cardNumber)
            val cvv = cardInfo.cvv
            val cardDate = cardInfo.cardDate
            model.cardInfo = cardInfo.copy(
                isError = !isValidNumber,
                isCvvError = !(!cvv.isNullOrBlank() && cvv.length == 3),
                isDateError = !(Card.isValidExpDate(cardDate) && !cardDate.isNullOrBlank()),
                isNameError = cardInfo.cardHolder.isNullOrBlank()
            )

            val checkedInfo = model.cardInfo
            if (checkedInfo.isComplete)
                sendCardInfoAndOpenNextScreen(
                    PaymentViewModel.CardInfo(checkedInfo.cardHolder,
                        checkedInfo.cardNumber,
                        checkedInfo.cardDate,
                        checkedInfo.cvv))
        } catch (ex: Exception) {
            LogUtils.e(TAG, ex.message, ex)
        } finally {
            // The bar is hidden here at once, because the payment itself runs in a separately
            // launched coroutine.
            viewState.onShowProgressBar(false)
        }
    }

    /**
     * Order images are requested at 400 by 400.
     */
    internal suspend fun getOrderDetail(): OrderDetailResponse {
        val uid = getTimeStamp()
        return getApiService().tourApi.orderDetailAsync(
            orderId = model.orderId,
            ts = uid,
            signature = getMD5Signature(model.orderId, uid),
            imgWidth = 400,
            imgHeight = 400
        )
    }

    private suspend fun payByCard(cardInfo: PaymentViewModel.CardInfo) {
        try {
            viewState.onShowProgressBar(true)
            // Number, date and CVV go to the server only inside the cryptogram; a null packet is
            // sent as an empty string.
            val cryptoCard = Card.create(card = cardInfo.cardNumber,
                expDate = cardInfo.cardDate,
                cvv = cardInfo.cvv)
            val cardCryptogramPacket = cryptoCard.cardCryptogramPacket
            // The request's paymentType field carries model.tourPrice as text, not
            // model.paymentType.
            val response = setDirectPay(
                PaymentRequest(
                    paymentType = "${model.tourPrice}",
                    usingMiles = isMilesActivated,
                    cardCryptPacket = cardCryptogramPacket.orEmpty(),
                    cardHolderName = cardInfo.cardHolder ?: "")
            )
            // Outside a failure, a null transaction throws here and is only logged, so no result
            // screen appears.
            if (response.status != "failure") transaction = response.transaction!!
            when (response.status) {
                "success" -> {
                    // Existing transactionId and priceLevel are kept when present, otherwise the
                    // transaction id and 0 are used; the amount fills three numeric slots and one
                    // text slot.
                    model = model.copy(
                        paymentType = this.model.paymentType,
                        orderDetails = PaymentViewModel.OrderDetailsViewModel(this.model.orderId,
                            model.orderDetails?.transactionId ?: transaction.transactionId,
                            model.orderDetails?.priceLevel ?: 0,
                            transaction.amount,
                            transaction.amount,
                            transaction.amount,
                            "${transaction.amount}",
                            paymentSum,
                            isMilesActivated,
                            transaction))
                    viewState.attachSuccessFragment()
                }
                "failure" -> {
                    // Reads response.transaction rather than the field, which is not updated on
                    // failure; a missing message gives an empty string.
                    viewState.attachFailureFragment(response.transaction?.cardMessage
                        ?: "")
                }
                "redirect" -> {
                    // A redirect without acsUrl shows nothing, and any status not listed here also
                    // does nothing apart from hiding the progress bar.
                    transaction.acsUrl?.let { viewState.showThreeDsDialog(transaction) }
                }
            }
        } catch (ex: Exception) {
            LogUtils.e(TAG, ex.message, ex)
        } finally {
            viewState.onShowProgressBar(false)
        }
    }

    /**
     * Combines the same four checks that checkData turns into error flags; a valid number and
     * date, holder "A" and CVV "123" give true, while CVV "12" gives false.
     */
    private fun isCompleteInvoke(cardInfo: PaymentViewModel.CardInfo): Boolean {
        val validator = validator as CardNumberValidator
        val cvv = cardInfo.cvv
        val cardDate = cardInfo.cardDate
        return !cvv.isNullOrBlank() && cvv.length == 3 &&
            validator.isValidCardNumber(cardInfo.cardNumber) &&
            Card.isValidExpDate(cardDate) && !cardDate.isNullOrBlank() &&
            !cardInfo.cardHolder.isNullOrBlank()
    }

    private fun sendCardInfoAndOpenNextScreen(cardInfo: PaymentViewModel.CardInfo) {
        presenterScope.launch(getExceptionHandler().helper) {
            payByCardCoroutine(this@PaymentPresenter, cardInfo)
        }
    }

    /**
     * The saved transaction id from the redirect branch goes with the paRes returned by the 3-D
     * Secure page.
     */
    fun finishThreeDs(paRes: String) {
        presenterScope.launch(getExceptionHandler().helper) {
            try {
                viewState.onShowProgressBar(true)
                val orderId = model.orderId
                val uid = getTimeStamp()
                val response = getApiService().tourApi.finishThreeDs(
                    orderId,
                    uid,
                    getMD5Signature(model.orderId, uid),
                    TransactionBodyRequest(transactionId = transaction.transactionId, paRes = paRes))
                // From here on this local shadows the field, so transaction means the nullable
                // value from the response.
                val transaction = response.transaction
                // A fixed fallback message is used when the response has no card message.
                val error = transaction?.cardMessage ?: "Оплата не прошла"
                model = model.copy(
                    paymentType = this@PaymentPresenter.model.paymentType,
                    orderDetails = PaymentViewModel.OrderDetailsViewModel(
                        this@PaymentPresenter.model.orderId,
                        model.orderDetails?.transactionId ?: transaction?.transactionId ?: "",
                        model.orderDetails?.priceLevel ?: 0,
                        transaction?.amount,
                        transaction?.amount,
                        transaction?.amount,
                        "${transaction?.amount}",
                        paymentSum,
                        isMilesActivated,
                        transaction)
                )
                // Any status other than "success", including null, leads to the failure screen.
                if (response.status == "success")
                    viewState.attachSuccessFragment()
                else viewState.attachFailureFragment(error)
            } catch (ex: Exception) {
                LogUtils.e(TAG, ex.message, ex)
            } finally {
                viewState.onShowProgressBar(false)
            }
        }
    }

    /**
     * Moxy calls this only for the first attached view, so order details load once rather than on
     * every reattach.
     */
    override fun onFirstViewAttach() {
        init()
    }

    companion object {
        private const val TAG = "PaymentPresenter"
    }
}
