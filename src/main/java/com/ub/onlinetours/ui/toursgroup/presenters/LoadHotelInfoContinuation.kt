package com.ub.onlinetours.ui.toursgroup.presenters

import com.ub.onlinetours.ui.hoteloverview.HotelOverviewViewModel
import app.tracking.ViewUtils
import logging.AppLogger
import reporting.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the hotel overview unless one is already held, then always clears the loading flag and
 * hides the progress dialog, whether or not loading succeeded.
 */
private class LoadHotelInfoContinuation(private val presenter: HotelOverviewBottomSheetPresenter) {
    suspend operator fun invoke() {
        presenter.state = presenter.state.copy(isLoading = true)
        var info = presenter.currentHotel
        if (info == null) {
            try {
                // The request runs on the IO dispatcher, so the presenter state is only written
                // after it returns.
                val response = withContext(Dispatchers.IO) { presenter.loadHotelInfo() }
                // A missing main section gives empty lists and strings instead of nulls. Rooms
                // always start empty here.
                info = HotelOverviewViewModel(
                    hotelId = presenter.hotelId,
                    photoGallery = response.main?.photoGallery ?: emptyList(),
                    location = response.main?.location,
                    fullName = response.main?.fullName ?: "",
                    stars = response.main?.stars,
                    rating = response.main?.rating,
                    ratings = response.main?.ratings,
                    null,
                    shareLink = response.main?.shareLink,
                    premiumData = response.main?.premiumData,
                    reviewsCount = response.main?.reviewsCount,
                    salesCount = response.main?.salesCount,
                    tagsList = response.main?.tagsList ?: emptyList(),
                    labelsList = response.main?.labelsList ?: emptyList(),
                    alertAboveGallery = response.main?.alerts?.alertAboveGallery ?: emptyList(),
                    alertsUnderGallery = response.main?.alerts?.alertsUnderGallery ?: emptyList(),
                    content = ViewUtils.toArrayList(response.content as List<Map<String, Any>>),
                    visa = response.main?.country?.visa,
                    ticketType = presenter.searchState.ticketType,
                    rooms = emptyList(),
                    ratingText = response.main?.ratingText ?: "",
                    rewardAmount = response.main?.rewardAmount,
                    ratingHintText = response.main?.ratingHintText ?: ""
                )
            } catch (e: Exception) {
                // Any failure leaves info null, so the else branch below runs.
                AppLogger.logError("Load Info error")
                e.toString()
                ErrorReporter.report()
            }
        }
        // The hotel overview is replaced only on success. On failure the previous overview stays
        // in state.
        if (info != null) {
            presenter.state = presenter.state.copy(hotelOverview = info, isLoading = false)
            presenter.viewState.onHideProgressDialog()
        } else {
            presenter.state = presenter.state.copy(isLoading = false)
            presenter.viewState.onHideProgressDialog()
        }
    }
}
