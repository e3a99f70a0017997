/*
 * Swaps the RecyclerView's adapter. While the shimmer shows, the placeholder adapter is attached,
 * and an adapter set from outside is only remembered in actualAdapter. Hiding the shimmer attaches
 * that remembered adapter again. scrollLocked is set and cleared together with the shimmer.
 */
package com.ub.onlinetours.utils.shimmer

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.Shimmer
import com.ub.onlinetours.R

/**
 * RecyclerView that can stand in shimmering placeholder rows for its content while that loads; scrolling is locked while they show.
 */
class ShimmerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    @JvmField
    var scrollLocked = false
    private val shimmerAdapter = ShimmerAdapter()
    private var actualAdapter: Adapter<*>? = null

    var isShimmerShowing = false
        private set

    init {
        shimmerAdapter.layout = R.layout.item_shimmer_placeholder
        shimmerAdapter.itemCount = PLACEHOLDER_ROWS
        shimmerAdapter.shimmer = Shimmer.AlphaHighlightBuilder().build()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        actualAdapter = adapter
        // While the placeholders show, the new adapter waits and is attached by hideShimmer, so
        // data arriving during loading does not replace them.
        if (!isShimmerShowing) super.setAdapter(adapter)
    }

    @JvmOverloads
    fun showShimmer(lockScroll: Boolean = true) {
        isShimmerShowing = true
        scrollLocked = lockScroll
        // Placeholder rows follow the list's direction. A layout manager that is not linear, or no
        // layout manager, gives vertical.
        shimmerAdapter.mLayoutOrientation = (layoutManager as? LinearLayoutManager)?.orientation ?: VERTICAL
        super.setAdapter(shimmerAdapter)
    }

    fun hideShimmer() {
        isShimmerShowing = false
        scrollLocked = false
        // Attaches the last adapter passed to setAdapter, or null when none was.
        super.setAdapter(actualAdapter)
    }

    fun hideShimmerAdapter() = hideShimmer()

    fun updatePaddingValues(left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom) =
        setPadding(left, top, right, bottom)

    private companion object {
        const val PLACEHOLDER_ROWS = 6
    }
}
