package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives the presenter a new TalnoTroDetailsView$$State each time it is asked.
 */
open class `TalnoTroDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TalnoTroDetailsView$$State`()
}
