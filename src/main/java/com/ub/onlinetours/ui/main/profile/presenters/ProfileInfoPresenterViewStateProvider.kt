/*
 * Gives Moxy a new ProfileInfoView$$State each time it asks for the view state of
 * ProfileInfoPresenter.
 */
package com.ub.onlinetours.ui.main.profile.presenters

import com.ub.onlinetours.ui.main.profile.interfaces.`ProfileInfoView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfileInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ProfileInfoView$$State`()
}
