/*
 * Runs the first load of the screen. It flags pictures as loading, fetches hotel info and reviews,
 * then builds the HotelOverviewViewModel into state, sends analytics, saves viewed history and
 * refreshes the favorite icon. On any exception it logs the error, clears the loading flag and
 * hides progress, leaving overviewItem unchanged. While overviewItem is null,
 * HotelOverviewFlowCollector drops ended offers.
 */
package com.ub.onlinetours.ui.hoteloverview

import app.content.parseHotelContent
import com.ub.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** Loads hotel info and reviews in parallel within [scope] and shows them. */
@PublishedApi
internal suspend fun HotelOverviewPresenter.loadHotelData(scope: CoroutineScope) {
  state = state.copy(isPicturesLoading = true)

  val response =
    try {
      // Both requests are started before either is awaited, so they overlap.
      val hotelInfoDeferred = scope.async { loadHotelInfo() }
      val reviewsDeferred = scope.async { loadReviews() }

      // If either await throws, the catch turns the whole pair into null, so a partial result is
      // never shown.
      hotelInfoDeferred.await() to reviewsDeferred.await()
    } catch (e: Exception) {
      LogUtils.e("error", e.message, e)
      null
    }

  if (response != null) {
    val (hotelInfo, reviewsInfo) = response
    val reviews = reviewsInfo

    // The server's isFavorite flag, which is false when main is missing, is passed to
    // favoriteHotelsState as the default.
    hotelIsFavorite =
      favoriteHotelsState.isFavorite(hotelId, hotelInfo.main?.isFavorite == true)
    getAppFeature().updateArrivalIdForAnalytics(hotelInfo.main?.country?.id)
    sendEventShowHotelScreen(hotelInfo.main?.fullName ?: "")
    saveViewedHistoryHotel(hotelInfo)

    // The suppression covers the unchecked cast of hotelInfo.content to a list of string-keyed
    // maps for parseHotelContent.
    @Suppress("UNCHECKED_CAST")
    val overviewItem =
      HotelOverviewViewModel(
        hotelId = hotelId,
        pictures = hotelInfo.main?.photoGallery ?: emptyList(),
        region = hotelInfo.main?.location,
        hotelName = hotelInfo.main?.fullName ?: "",
        starsCount = hotelInfo.main?.stars,
        ratingValue = hotelInfo.main?.rating,
        ratings = hotelInfo.main?.ratings,
        calreRio = null,
        shareLink = hotelInfo.main?.shareLink,
        premiumData = hotelInfo.main?.premiumData,
        reviewsCount = hotelInfo.main?.reviewsCount,
        salesCount = hotelInfo.main?.salesCount,
        tags = hotelInfo.main?.tagsList ?: emptyList(),
        labels = hotelInfo.main?.labelsList ?: emptyList(),
        topAlerts = hotelInfo.main?.alerts?.alertAboveGallery ?: emptyList(),
        bottomAlerts = hotelInfo.main?.alerts?.alertsUnderGallery ?: emptyList(),
        content = parseHotelContent(hotelInfo.content as List<Map<String, Any>>?),
        visaInfo = hotelInfo.main?.country?.visa,
        ticketType = searchState.ticketType,
        reviews = reviews,
        ratingText = hotelInfo.main?.ratingText ?: "",
        rewardAmount = hotelInfo.main?.rewardAmount,
        ratingHintText = hotelInfo.main?.ratingHintText ?: "",
      )
    // calreRio stays null here; HotelOverviewFlowCollector fills it once the offer search ends.
    state = state.copy(overviewItem = overviewItem, isPicturesLoading = false)

    viewState.updateFavoriteIcon()
    viewState.onHideProgressDialog()
  } else {
    // The failure path still clears isPicturesLoading and hides the progress dialog, so the screen
    // does not stay in its loading state.
    state = state.copy(isPicturesLoading = false)

    viewState.onHideProgressDialog()
  }
}
