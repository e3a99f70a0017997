/*
 * Hands Moxy a new ToursSearchBottomDialogView$$State each time it asks for this presenter's view
 * state.
 */
package com.ub.onlinetours.ui.searchparams.presenters

import com.ub.onlinetours.ui.searchparams.interfaces.`ToursSearchBottomDialogView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ToursSearchBottomDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ToursSearchBottomDialogView$$State`()
    }
}
