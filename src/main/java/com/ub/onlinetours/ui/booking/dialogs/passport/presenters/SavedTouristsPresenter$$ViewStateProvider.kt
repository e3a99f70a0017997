/*
 * Gives Moxy a new `SavedTouristsView$$State` on every getViewState call; Moxy uses it to queue
 * view commands and replay them to attached views.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.presenters

import com.ub.onlinetours.ui.booking.dialogs.passport.interfaces.`SavedTouristsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SavedTouristsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SavedTouristsView$$State`()
    }
}
