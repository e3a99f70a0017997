/*
 * Gives Moxy a new ReviewsView$$State each time it asks for the view state of ReviewsPresenter.
 */
package com.ub.onlinetours.ui.reviews.presenters

import com.ub.onlinetours.ui.reviews.`ReviewsView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ReviewsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ReviewsView$$State`()
    }
}
