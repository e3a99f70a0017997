/*
 * Fetches the info for one banner on the IO dispatcher, then shows it in a modal through the
 * presenter's view state.
 */
package com.ub.onlinetours.ui.main.tours.presenters

import com.ub.onlinetours.ui.main.tours.models.BannerInfoElementData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowBannerInfoCoroutine(private val presenter: TourDataPresenter, private val bannerId: Int) {
    suspend operator fun invoke() {
        val bannerInfo: BannerInfoElementData =
            withContext(Dispatchers.IO) {
                LoadBannerDataCoroutine(presenter, bannerId)()
            }
        // Runs after withContext returns, on the caller's dispatcher rather than IO.
        presenter.viewState.showBannerInfoModal(bannerInfo)
    }
}
