/*
 * Supplies a new FavoriteDetailsView$$State as the Moxy view state for FavoriteDetailsPresenter.
 */
package com.ub.onlinetours.ui.favorites.details.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `FavoriteDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FavoriteDetailsView$$State`()
}
