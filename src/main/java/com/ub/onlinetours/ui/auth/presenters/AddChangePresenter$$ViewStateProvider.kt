/*
 * Provides Moxy with the view state for AddChangePresenter by building a new IAddChangeView$$State
 * each time getViewState is called.
 */
package com.ub.onlinetours.ui.auth.presenters

import com.ub.onlinetours.ui.auth.interfaces.`IAddChangeView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddChangePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IAddChangeView$$State`()
    }
}
