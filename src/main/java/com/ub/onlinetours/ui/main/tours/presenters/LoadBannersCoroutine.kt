/*
 * Wraps the presenter's load of the banner list as an invokable suspend object.
 */
package com.ub.onlinetours.ui.main.tours.presenters

import com.ub.onlinetours.ui.main.tours.models.BannerData

class LoadBannersCoroutine(private val presenter: TourDataPresenter) {
    suspend operator fun invoke(): List<BannerData> = presenter.loadBanners()
}
