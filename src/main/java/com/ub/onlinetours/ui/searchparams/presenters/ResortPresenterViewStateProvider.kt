/*
 * Gives Moxy the view state for ResortPresenter, creating a new IResortView$$State object on each
 * getViewState call.
 */
package com.ub.onlinetours.ui.searchparams.presenters

import com.ub.onlinetours.ui.searchparams.interfaces.`IResortView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ResortPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IResortView$$State`()
    }
}
