/*
 * Suspending extension constructor that only delegates to the presenter's getSearchId.
 */
package app.hotelsearch.coroutines

import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter

suspend fun HotelSearchPresenter.constructor() = getSearchId()
