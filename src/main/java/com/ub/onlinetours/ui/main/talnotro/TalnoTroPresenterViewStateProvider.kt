/*
 * Tells Moxy to create a TalnoTroView$$State as the view state for TalnoTroPresenter.
 */
package com.ub.onlinetours.ui.main.talnotro

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TalnoTroPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TalnoTroView$$State`()
}
