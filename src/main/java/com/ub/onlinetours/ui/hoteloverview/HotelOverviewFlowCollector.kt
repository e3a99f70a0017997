/*
 * Receives OfferState emissions and pushes them into a HotelOverviewPresenter. A loading emission
 * shows the bottom panel progress. An ended emission, once the overview is loaded, stores the
 * offer as calreRio, marks the search ended and passes the new overview to the view. The collector
 * keeps no state of its own: everything it reads and writes is the presenter's state and
 * viewState.
 */
package com.ub.onlinetours.ui.hoteloverview

import app.favorites.OfferState
import kotlinx.coroutines.flow.FlowCollector

class HotelOverviewFlowCollector internal constructor(
  private val presenter: HotelOverviewPresenter
) : FlowCollector<OfferState> {
  override suspend fun emit(value: OfferState) {
    // Loading and ended are checked independently, so an emission with both set shows progress and
    // also applies the offer.
    if (value.isLoading)
      presenter.viewState.onShowBottomPanelProgress()

    // Nothing happens until loadHotelData has set overviewItem. An ended emission arriving earlier
    // is dropped, and calreRioSearchEnded stays unchanged.
    if (value.ended && presenter.state.overviewItem != null) {
      // Copies every field and replaces only calreRio; a field added to HotelOverviewViewModel
      // must be copied here too.
      val updatedOverviewItem = presenter.state.overviewItem?.let { oldOverview ->
        HotelOverviewViewModel(
          hotelId = oldOverview.hotelId,
          pictures = oldOverview.pictures,
          region = oldOverview.region,
          hotelName = oldOverview.hotelName,
          starsCount = oldOverview.starsCount,
          ratingValue = oldOverview.ratingValue,
          ratings = oldOverview.ratings,
          calreRio = value.offer,
          shareLink = oldOverview.shareLink,
          premiumData = oldOverview.premiumData,
          reviewsCount = oldOverview.reviewsCount,
          salesCount = oldOverview.salesCount,
          tags = oldOverview.tags,
          labels = oldOverview.labels,
          topAlerts = oldOverview.topAlerts,
          bottomAlerts = oldOverview.bottomAlerts,
          content = oldOverview.content,
          visaInfo = oldOverview.visaInfo,
          ticketType = oldOverview.ticketType,
          reviews = oldOverview.reviews,
          ratingText = oldOverview.ratingText,
          rewardAmount = oldOverview.rewardAmount,
          ratingHintText = oldOverview.ratingHintText,
        )
      }
      // Both fields are set through one copy and one assignment, so overviewItem and
      // calreRioSearchEnded are replaced together.
      presenter.state = presenter.state.copy(
        overviewItem = updatedOverviewItem,
        calreRioSearchEnded = true,
      )
      presenter.viewState.onCalreRioLoaded(updatedOverviewItem)
    }
  }
}
