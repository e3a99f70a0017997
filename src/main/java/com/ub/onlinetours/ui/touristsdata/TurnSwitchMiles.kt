/*
 * Sets the tab on a presenter-scoped coroutine, then always refreshes the adapter.
 */
package com.ub.onlinetours.ui.touristsdata

import kotlinx.coroutines.launch
import moxy.presenterScope

fun TouristsDataPresenter.turnSwitchMiles(position: Int) {
    presenterScope.launch {
        if (promocode.code != null && position == 0) {
            try {
                setSuccessDeletePromoCode(promocode.code!!)
                // Skipped when the call above throws, so the tab stays unchanged.
                setTabPosition(position)
            } catch (e: Exception) {
                setErrorDeletePromoCode(e)
            }
        } else {
            setTabPosition(position)
        }
        viewState.onUpdateAdapter()
    }
}
