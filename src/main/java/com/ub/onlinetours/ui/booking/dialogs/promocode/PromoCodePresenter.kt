/*
 * Holds the promo code typed into the dialog for one order, forwards server-side validation errors
 * to the view, and starts validation only when a code has been entered.
 */
package com.ub.onlinetours.ui.booking.dialogs.promocode

import com.ub.onlinetours.di.services.api.models.response.PromoCodeOrError
import com.ub.onlinetours.ui.base.BasePresenter
import kotlinx.coroutines.launch
import moxy.presenterScope

class PromoCodePresenter(
    val orderId: String
) : BasePresenter<PromoCodeView>() {
    var promoCode: String = ""

    /**
     * Order-id errors are sent before promo-code errors, one view call per message; a null message
     * is sent as an empty string.
     */
    fun setValidation(promoError: PromoCodeOrError?) {
        promoError?.failure?.payload?.orderId?.let { orderIdError ->
            if (orderIdError.isNotEmpty()) {
                orderIdError.forEach { viewState.promoCodeInputError(it.orEmpty()) }
            }
        }
        promoError?.failure?.payload?.promoCode?.let { promoCodeError ->
            if (promoCodeError.isNotEmpty()) {
                promoCodeError.forEach { viewState.promoCodeInputError(it.orEmpty()) }
            }
        }
    }

    fun onPromoCodeTextChanged(code: String) {
        this.promoCode = code
    }

    /**
     * Only an empty string is rejected; whitespace still launches validation. The button is
     * disabled before the coroutine starts.
     */
    fun setPromoCode() {
        if (this.promoCode.isEmpty()) {
            viewState.promoCodeInputError("Заполните поле")
        } else {
            viewState.setStateButton(false)
            presenterScope.launch { validatePromoCode() }
        }
    }
}
