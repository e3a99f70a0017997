package com.ub.onlinetours.ui.reviews.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PagingScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val onReachPosition: () -> Unit,
    ) : RecyclerView.OnScrollListener()
{
    private var requestedAtCount = -1

    // Requests more items once the last visible item reaches the fifth from the end
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // This is the adapter's total item count, not the number of visible items.
        val visibleItemCount = layoutManager.itemCount
        val lastInScreen = layoutManager.findLastVisibleItemPosition()

        // With 30 items this fires once when position 25 or beyond is the last visible one.
        // It fires again only after the item count has changed.
        val loadMore = lastInScreen != RecyclerView.NO_POSITION &&
            lastInScreen >= visibleItemCount - 5 && visibleItemCount != requestedAtCount
        if (loadMore) {
            requestedAtCount = visibleItemCount
            onReachPosition()
        }
    }
}
