/*
 * Supplies Moxy with a newly created `FavoritesGroupView$$State` on every request for this
 * presenter's view state.
 */
package com.ub.onlinetours.ui.favorites.group.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FavoritesGroupPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `FavoritesGroupView$$State`()
    }
}
