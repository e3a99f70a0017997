/*
 * Reports a review card scroll to the presenter at most once per drag gesture.
 */
package com.ub.onlinetours.ui.hoteloverview

import androidx.recyclerview.widget.RecyclerView

class ReviewCardScrollListener(private val fragment: HotelOverviewFragment) : RecyclerView.OnScrollListener() {

    private var isDragging = false
    private var hasSentEvent = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                isDragging = true
                hasSentEvent = false
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                isDragging = false
                hasSentEvent = false
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only sideways movement counts. The flag is cleared when a new drag starts or scrolling
        // stops, so the next gesture can report again.
        if (isDragging && dx != 0 && !hasSentEvent) {
            hasSentEvent = true
            fragment.presenter.sendEventScrollReviewCard()
        }
    }
}
