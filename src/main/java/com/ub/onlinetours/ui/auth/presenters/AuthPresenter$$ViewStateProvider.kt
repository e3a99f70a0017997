/*
 * Supplies a new IAuthView$$State as the view state that AuthPresenter's commands go through.
 */
package com.ub.onlinetours.ui.auth.presenters

import com.ub.onlinetours.ui.auth.interfaces.`IAuthView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AuthPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IAuthView$$State`()
    }
}
