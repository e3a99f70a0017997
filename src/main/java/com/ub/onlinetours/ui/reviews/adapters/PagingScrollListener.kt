package com.ub.onlinetours.ui.reviews.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PagingScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val onReachPosition: () -> Unit,
    ) : RecyclerView.OnScrollListener()
{
    // Requests more items once the fifth item from the end is the last visible one
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // This is the adapter's total item count, not the number of visible items.
        val visibleItemCount = layoutManager.itemCount
        val lastInScreen = layoutManager.findLastVisibleItemPosition()

        // Exact equality: with 30 items this fires only while position 25 is the last visible one.
        // Each scroll event there fires it again.
        val loadMore = lastInScreen == visibleItemCount - 5
        if (loadMore) onReachPosition()
    }
}
