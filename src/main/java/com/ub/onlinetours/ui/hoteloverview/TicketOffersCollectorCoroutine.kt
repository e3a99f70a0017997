/*
 * Routes this OfferViewModel's state flow through a HotelOverviewFlowCollector for presenter.
 */
package com.ub.onlinetours.ui.hoteloverview

import app.favorites.OfferViewModel

@PublishedApi
internal suspend fun OfferViewModel.collectTicketOffers(
  presenter: HotelOverviewPresenter,
) {
  state.collect(HotelOverviewFlowCollector(presenter))
}
