/*
 * Gives Moxy the hotel gallery presenter's view state, which queues commands for the view and
 * replays them to each view that attaches.
 */
package com.ub.onlinetours.ui.hotelgallery.presenters

import com.ub.onlinetours.ui.hotelgallery.`HotelGalleryView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HotelGalleryPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new HotelGalleryView$$State on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `HotelGalleryView$$State`()
}
