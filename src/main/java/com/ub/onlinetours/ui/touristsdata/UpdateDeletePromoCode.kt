/*
 * Runs setSuccessDeletePromoCode on a presenter-scoped coroutine, hands any exception to
 * setErrorDeletePromoCode, and refreshes the adapter either way.
 */
package com.ub.onlinetours.ui.touristsdata

import kotlinx.coroutines.launch
import moxy.presenterScope

fun TouristsDataPresenter.updateDeletePromoCode(promoCodeName: String) {
    presenterScope.launch {
        try {
            setSuccessDeletePromoCode(promoCodeName)
        } catch (e: Exception) {
            setErrorDeletePromoCode(e)
        }
        viewState.onUpdateAdapter()
    }
}
