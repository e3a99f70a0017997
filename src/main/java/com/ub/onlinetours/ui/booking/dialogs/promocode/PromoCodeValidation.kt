package com.ub.onlinetours.ui.booking.dialogs.promocode

import com.ub.onlinetours.di.services.api.models.request.PromoCodeBody
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse
import com.ub.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import utils.BundleUtils

internal suspend fun PromoCodePresenter.validatePromoCode() {
    try {
        // A fresh UUID is generated per request, and the signature covers the order ID together
        // with that UUID.
        val uuid = BundleUtils.generateUuid()
        val sn = BundleUtils.sign(orderId, uuid)
        val orderResponse = apiService.tourApi.promoCode(
            code = orderId, locationName = uuid, sn = sn, width = 600, height = 600,
            body = PromoCodeBody(
                code = promoCode,
            ),
        )
        viewState.setStateButton(true)
        // Missing order or offer fields fall back to empty values or zero, while oil tax stays
        // null when absent.
        viewState.dismissDialog(
            promoCode = orderResponse.order?.promocode ?: PromoCodeResponse(),
            paymentVariants = orderResponse.order?.paymentQuestionVariants ?: emptyList(),
            cost = orderResponse.offer?.cost ?: 0,
            talnoTro = orderResponse.order?.talnoTro?.talnoTroForTour ?: 0,
            leftToPay = orderResponse.order?.leftToPay ?: 0,
            services = orderResponse.order?.services ?: emptyList(),
            oilTaxes = orderResponse.offer?.oilTax,
            order = orderResponse.order,
        )
    } catch (error: Exception) {
        // HTTP errors are parsed on the IO dispatcher into validation models. Any other failure
        // goes to the general handler.
        if (error is HttpException) {
            val models = withContext(Dispatchers.IO) {
                PromoCodeErrorParser(error, exceptionHandler).invoke()
            }
            setValidation(models)
            LogUtils.logDebug("PromoCodePresenter", models.toString())
        } else {
            exceptionHandler.handleException(error)
            LogUtils.logError("PromoCodePresenter", error.message, error)
        }
        // Runs after both error branches.
        viewState.setStateButton(true)
    }
}
