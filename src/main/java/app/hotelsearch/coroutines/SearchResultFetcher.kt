/*
 * Suspending extension execute that only delegates to the presenter's getSearchResult.
 */
package app.hotelsearch.coroutines

import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter

suspend fun HotelSearchPresenter.execute() = getSearchResult()
