/*
 * Reacts to a RecyclerView's scrolling in one of two modes chosen by scrollType, reading and
 * writing state on the owning HotelSearchFragment. Type 0 swaps the map button and the floating
 * button as the list scrolls. Type 1 requests the next page once scrolling stops at the bottom.
 */
package com.ub.onlinetours.ui.hotelsearch

import androidx.recyclerview.widget.RecyclerView

class HotelSearchScrollListener(
    val fragment: HotelSearchFragment,
    val scrollType: Int
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (scrollType) {
            0 -> (recyclerView.computeVerticalScrollOffset().let {
                // Past fabThreshold pixels of vertical offset, the map button shrinks and the
                // second floating button appears; scrolling back to the threshold or above the top
                // reverses both.
                if (it > fragment.fabThreshold) {
                    fragment.binding.mapButton.shrink()
                    fragment.binding.floatingActionButton4.show()
                } else {
                    fragment.binding.mapButton.extend()
                    fragment.binding.floatingActionButton4.hide()
                }
            })

            else ->
                null
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (scrollType) {
            // canScrollVertically(1) being false means no more content lies below, so paging
            // starts only when the list has come to rest at its end.
            1 -> ((newState == RecyclerView.SCROLL_STATE_IDLE) && !recyclerView.canScrollVertically(
                1
            )).takeIf { it }?.let {
                fragment.loadingNextPage.not().takeIf { it }?.let {
                    // The flag is set before nextPage is called, so later idle events at the
                    // bottom skip further requests until loadingNextPage is reset.
                    fragment.loadingNextPage = true
                    fragment.presenter.nextPage()
                }
            }

            else -> null
        }
    }
}
