/*
 * Suspending extension onCreateDrawableState, a plain delegate to getSearchResult just like
 * execute.
 */
package app.hotelsearch.coroutines

import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter

suspend fun HotelSearchPresenter.onCreateDrawableState() = getSearchResult()
