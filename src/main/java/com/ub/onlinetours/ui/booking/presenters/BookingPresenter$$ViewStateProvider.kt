/*
 * Gives Moxy the view state for the booking presenter through a ViewStateProvider.
 */
package com.ub.onlinetours.ui.booking.presenters

import com.ub.onlinetours.ui.booking.interfaces.`BookingView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BookingPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call builds a fresh state, so no instance is shared between calls.
        return `BookingView$$State`()
    }
}
