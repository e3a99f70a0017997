/*
 * Gives Moxy a new ReviewGalleryView$$State each time it asks for the view state of
 * ReviewGalleryPresenter.
 */
package com.ub.onlinetours.ui.reviews.presenters

import com.ub.onlinetours.ui.reviews.interfaces.`ReviewGalleryView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ReviewGalleryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ReviewGalleryView$$State`()
    }
}
