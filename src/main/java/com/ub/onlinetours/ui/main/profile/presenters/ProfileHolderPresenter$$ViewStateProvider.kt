/*
 * Gives Moxy the view state for ProfileHolderPresenter by building a new ProfileView state object
 * on every getViewState call.
 */
package com.ub.onlinetours.ui.main.profile.presenters

import app.mvp.commands.`ProfileView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfileHolderPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileView$$State`()
    }
}
