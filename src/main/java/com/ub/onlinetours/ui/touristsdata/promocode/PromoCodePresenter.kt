/*
 * Sends the stored promo code for one order to the tour API and turns the reply into calls on the
 * view. Each request is signed with a fresh timestamp and an MD5 signature of the order id and
 * that timestamp. On success it pulls prices, payment variants and services from the reply,
 * substituting defaults for missing parts, and hands them to dismissDialog. On an HTTP error it
 * parses the error body and shows every order-id and promo-code message as an input error. Any
 * other exception goes to the shared exception handler. The view must set promoCode before calling
 * setPromoCode.
 */
package com.ub.onlinetours.ui.touristsdata.promocode

import com.ub.onlinetours.di.services.api.models.request.PromoCodeBody
import com.ub.onlinetours.di.services.api.models.response.PromoCodeOrError
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import com.ub.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope
import retrofit2.HttpException

/**
 * Промокод
 *
 * [orderId] - номер заказа
 */
class PromoCodePresenter(
    private val orderId: String
) : BasePresenter<PromoCodeView>() {
    /* Поля */
    var promoCode = ""

    /**
     * Отправляем номер заказа и промокод в сервис, получаем запрос об "наличии" промокода
     */
    fun setPromoCode() {
        // The request runs in presenterScope, so a presenter that is destroyed mid-request does
        // not call back into a dead view.
        presenterScope.launch {
            try {
                /* Делаем запрос */
                val timestamp = getTimeStamp()
                // The signature covers only the order id and timestamp; the promo code travels in
                // the body.
                val signature = getMD5Signature(
                    *arrayOf(
                        orderId,
                        timestamp
                    )
                )

                // Any failure here, HTTP or otherwise, skips all of the success mapping below and
                // lands in the catch block.
                val response = getApiService().tourApi.promoCode(
                    orderId,
                    timestamp,
                    signature,
                    600,
                    600,
                    PromoCodeBody(promoCode)
                )

                viewState.setStateButton(true)

                val order = response.order
                // Missing parts get defaults. For example, a reply with no offer gives cost 0, and
                // a reply with no order gives an empty PromoCodeResponse, empty lists, and zero
                // for both talnoTro and leftToPay.
                val promoCodeOrder = order?.promocode ?: PromoCodeResponse()
                val paymentVariants = order?.paymentQuestionVariants ?: listOf()
                val cost = response.offer?.cost ?: 0
                val talnoTroCollection = order?.talnoTro?.talnoTroForTour ?: 0
                val leftToPayCollection = order?.leftToPay ?: 0
                // oilTax is left nullable rather than defaulted, so the view can tell "no tax
                // given" from zero.
                val oilTax = response.offer?.oilTax
                val services = order?.services ?: listOf()

                // The raw order is passed as well, and it is null whenever the defaults above were
                // used for the order fields.
                viewState.dismissDialog(
                    promoCodeOrder,
                    paymentVariants,
                    cost,
                    talnoTroCollection,
                    leftToPayCollection,
                    oilTax,
                    services,
                    response.order
                )
            }
            /* Обрабатываем ошибку */
            catch (e: Exception) {
                /* Запрос не удался */
                if (e is HttpException) {
                    /* Парсим JSON ошибки */
                    val promoCodeOrError = withContext(Dispatchers.IO) {
                        // Reading the error body is a blocking read, so it runs on the IO
                        // dispatcher.
                        e.response()
                            ?.errorBody()
                            ?.string()
                            ?.let {
                                try {
                                    getMoshi().adapter(
                                        PromoCodeOrError::class.java
                                    ).fromJson(it)
                                } catch (parseError: Exception) {
                                    // An error body that is not valid JSON gives null, so no input
                                    // error is shown, but the null is still logged below.
                                    null
                                }
                            }
                    }
                    /* Предаставляем полученные ошибки на вью */
                    promoCodeOrError?.failure?.payload?.let { payload ->
                        /* Номер заказа */
                        payload.orderId
                            ?.let {
                                // Order-id errors are shown on the promo code input too; a list
                                // with two messages produces two promoCodeInputError calls.
                                if (it.isNotEmpty()) {
                                    for (error in it) {
                                        viewState.promoCodeInputError(error)
                                    }
                                }
                            }
                        /* Промокод */
                        payload.promoCode?.let {
                            // The promo-code errors follow the order-id errors, so they are the
                            // last ones the view receives.
                            if (it.isNotEmpty()) {
                                for (error in it) {
                                    viewState.promoCodeInputError(error)
                                }
                            }
                        }
                    }
                    /* Выводим системное сообщение */
                    LogUtils.d("PromoCodePresenter", "$promoCodeOrError")
                }
                /* Передаём ошибку обработчику */
                else {
                    // Non-HTTP failures, such as network or parsing errors on the success path, go
                    // to the shared handler and are logged.
                    getExceptionHandler().handle(e)
                    LogUtils.e("PromoCodePresenter", e.message, e)
                }
                // This runs after both HTTP and non-HTTP failures, so the button gets the same
                // call on every path, including success.
                viewState.setStateButton(true)
            }
        }
    }
}
