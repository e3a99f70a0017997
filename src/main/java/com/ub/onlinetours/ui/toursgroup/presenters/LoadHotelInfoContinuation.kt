/*
 * Fills the hotel overview for the bottom sheet presenter. It marks pictures as loading and reuses
 * the presenter's current hotel if one is set. Otherwise it fetches hotel info on the IO
 * dispatcher and maps it into a HotelOverviewViewModel. It ends by clearing the loading flag and
 * hiding the progress dialog, whether or not data was obtained.
 */
package com.ub.onlinetours.ui.toursgroup.presenters

import com.ub.onlinetours.ui.hoteloverview.HotelOverviewViewModel
import app.content.parseHotelContent
import logging.AppLogger
import reporting.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadHotelInfoContinuation(private val presenter: HotelOverviewBottomSheetPresenter) {
    suspend operator fun invoke() {
        // Set first so the view can show the loading state; both branches at the end reset it to
        // false.
        presenter.state = presenter.state.copy(isPicturesLoading = true)
        var info = presenter.currentHotel
        // Fetch only when no hotel is cached on the presenter; a cached value skips the request
        // entirely.
        if (info == null) {
            try {
                val response = withContext(Dispatchers.IO) { presenter.loadHotelInfo() }
                // Each field of response.main is optional. Missing lists and strings become empty,
                // other missing fields stay null, and reviews always starts empty here.
                info = HotelOverviewViewModel(
                    hotelId = presenter.hotelId,
                    pictures = response.main?.photoGallery ?: emptyList(),
                    region = response.main?.location,
                    hotelName = response.main?.fullName ?: "",
                    starsCount = response.main?.stars,
                    ratingValue = response.main?.rating,
                    ratings = response.main?.ratings,
                    calreRio = null,
                    shareLink = response.main?.shareLink,
                    premiumData = response.main?.premiumData,
                    reviewsCount = response.main?.reviewsCount,
                    salesCount = response.main?.salesCount,
                    tags = response.main?.tagsList ?: emptyList(),
                    labels = response.main?.labelsList ?: emptyList(),
                    topAlerts = response.main?.alerts?.alertAboveGallery ?: emptyList(),
                    bottomAlerts = response.main?.alerts?.alertsUnderGallery ?: emptyList(),
                    content = parseHotelContent(response.content as List<Map<String, Any>>?),
                    visaInfo = response.main?.country?.visa,
                    ticketType = presenter.searchState.ticketType,
                    reviews = emptyList(),
                    ratingText = response.main?.ratingText ?: "",
                    rewardAmount = response.main?.rewardAmount,
                    ratingHintText = response.main?.ratingHintText ?: ""
                )
            } catch (e: Exception) {
                // On failure info stays null, so the else branch below runs.
                AppLogger.logError("Load Info error")
                e.toString()
                ErrorReporter.report()
            }
        }
        // Only a non-null info replaces overviewItem; on failure the previous item is kept.
        if (info != null) {
            presenter.state = presenter.state.copy(overviewItem = info, isPicturesLoading = false)
            presenter.viewState.onHideProgressDialog()
        } else {
            presenter.state = presenter.state.copy(isPicturesLoading = false)
            presenter.viewState.onHideProgressDialog()
        }
    }
}
