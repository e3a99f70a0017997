/*
 * Gives Moxy a new `IAddReview$$State` view state for AddReviewPresenter on each getViewState
 * call.
 */
package com.ub.onlinetours.ui.reviews.presenters

import com.ub.onlinetours.ui.reviews.interfaces.`IAddReview$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddReviewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IAddReview$$State`()
}
