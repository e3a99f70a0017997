/*
 * Lets Moxy obtain a fresh PromoCodeView state object for the presenter.
 */
package com.ub.onlinetours.ui.booking.dialogs.promocode

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PromoCodePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PromoCodeView$$State`()
}
