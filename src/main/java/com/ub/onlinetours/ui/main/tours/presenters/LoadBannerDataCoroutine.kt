/*
 * Wraps the presenter's banner-data load for one bannerId as a suspend object invoked like a
 * function.
 */
package com.ub.onlinetours.ui.main.tours.presenters

import com.ub.onlinetours.ui.main.tours.models.BannerInfoElementData

class LoadBannerDataCoroutine(private val presenter: TourDataPresenter, private val bannerId: Int) {
    suspend operator fun invoke(): BannerInfoElementData = presenter.loadBannerData(bannerId)
}
