package com.ub.onlinetours.ui.touristsdata.promocode

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * ViewStateProvider отвечает за создание нового экземпляра состояния
 */
open class `PromoCodePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a fresh state, so presenters never share queued view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `PromoCodeView$$State`()
}
