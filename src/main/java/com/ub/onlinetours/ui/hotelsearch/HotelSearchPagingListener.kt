/*
 * Reacts to the scrolling of the hotel search list, and the classId chosen at construction decides
 * which single job one instance does. With classId 0 it loads the next result page when the list
 * comes to rest at its bottom. With classId 1 it swaps the map button for the floating action
 * button once the list scrolls past the fragment's fabThreshold. Both read and write state that
 * lives on the fragment and its presenter.
 */
package com.ub.onlinetours.ui.hotelsearch

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import moxy.presenterScope

class HotelSearchPagingListener(
    private val fragment: HotelSearchFragment,
    private val classId: Int
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (classId) {
            0 -> {
                // State 0 is RecyclerView's idle state, and canScrollVertically(1) is false only
                // at the bottom, so this runs once the list has come to rest at its end.
                if (newState == 0 && !recyclerView.canScrollVertically(1)) {
                    // This listener only sets the flag to true, so once it is set, later bottom
                    // hits here request nothing more.
                    if (!fragment.loadingNextPage) {
                        fragment.loadingNextPage = true
                        val presenter = fragment.presenter
                        val currentPage = presenter.currentPage
                        val pagesCount = presenter.state.pagesCount
                        // A null pagesCount means the total is unknown, so loading goes on. With
                        // currentPage 3 and pagesCount 3, nothing is launched.
                        if (pagesCount == null || currentPage != pagesCount) {
                            val loadJob = presenter.loadJob
                            if (loadJob != null) {
                                // The previous load is cancelled before the page number is
                                // advanced, so only the newest job stays stored in loadJob.
                                loadJob.cancel(null)
                            }
                            presenter.currentPage++
                            presenter.loadJob = presenter.presenterScope.launch(
                                presenter.exceptionHandler.handler
                            ) {
                                presenter.loadNextPage()
                            }
                        }
                    }
                }
            }
            else -> return
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (classId) {
            1 -> {
                val verticalScrollOffset = recyclerView.computeVerticalScrollOffset()
                // The offset is measured from the top of the list, so the action button appears
                // only after scrolling more than fabThreshold away from the top.
                if (verticalScrollOffset > fragment.fabThreshold) {
                    fragment.binding.mapButton.performMotion(0)
                    fragment.binding.floatingActionButton4.show(true)
                } else {
                    fragment.binding.mapButton.performMotion(1)
                    fragment.binding.floatingActionButton4.hide(true)
                }
            }
            else -> return
        }
    }
}
