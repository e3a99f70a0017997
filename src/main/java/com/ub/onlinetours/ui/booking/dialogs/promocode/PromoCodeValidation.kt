/*
 * Applies the entered promo code to the order through the tour API and reports the outcome to the
 * presenter's view. A fresh timestamp and an MD5 signature built from the order id and that
 * timestamp are sent with the request. On success the recalculated order and offer figures go to
 * dismissDialog. On an HTTP failure the body is parsed into validation models for setValidation,
 * and any other failure goes to the shared exception handler.
 */
package com.ub.onlinetours.ui.booking.dialogs.promocode

import com.ub.onlinetours.di.services.api.models.request.PromoCodeBody
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse
import com.ub.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import com.ub.onlinetours.di.services.api.models.response.PromoCodeOrError
import kotlinx.coroutines.CoroutineScope

internal suspend fun PromoCodePresenter.validatePromoCode() {
    try {
        val uuid = getTimeStamp()
        // The signature is computed from the same timestamp sent beside it, so each request
        // carries a matching pair.
        val sn = getMD5Signature(orderId, uuid)
        val orderResponse = getApiService().tourApi.promoCode(
            orderId, uuid, sn, 600, 600,
            PromoCodeBody(
                code = promoCode,
            ),
        )
        viewState.setStateButton(true)
        // Missing parts fall back to defaults: a null offer gives cost 0, and a null order gives
        // an empty PromoCodeResponse, empty lists and zero amounts, while oilTax and order stay
        // nullable.
        viewState.dismissDialog(
            orderResponse.order?.promocode ?: PromoCodeResponse(),
            orderResponse.order?.paymentQuestionVariants ?: emptyList(),
            orderResponse.offer?.cost ?: 0,
            orderResponse.order?.talnoTro?.talnoTroForTour ?: 0,
            orderResponse.order?.leftToPay ?: 0,
            orderResponse.offer?.oilTax,
            orderResponse.order?.services ?: emptyList(),
            orderResponse.order,
        )
    } catch (error: Exception) {
        // HTTP errors are parsed on the IO dispatcher into validation models; one whose body does
        // not parse, and any other failure, goes to the general handler.
        if (error is HttpException) {
            try {
                @Suppress("UNCHECKED_CAST")
                val models = withContext(
                    Dispatchers.IO,
                    PromoCodeErrorParser(error, getExceptionHandler(), null) as suspend CoroutineScope.() -> PromoCodeOrError?,
                )
                setValidation(models)
                LogUtils.logDebug("PromoCodePresenter", models.toString())
            } catch (parseError: Exception) {
                // The handler receives the original HTTP error; the parse failure is only logged.
                getExceptionHandler().handleException(error)
                LogUtils.logError("PromoCodePresenter", parseError.message, parseError)
            }
        } else {
            getExceptionHandler().handleException(error)
            LogUtils.logError("PromoCodePresenter", error.message, error)
        }
        viewState.setStateButton(true)
    }
}
