/*
 * Gives Moxy a new ReviewOverviewView$$State each time it asks for the view state of
 * ReviewOverviewPresenter.
 */
package com.ub.onlinetours.ui.reviews.presenters

import com.ub.onlinetours.ui.reviews.interfaces.`ReviewOverviewView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ReviewOverviewPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ReviewOverviewView$$State`()
    }
}
