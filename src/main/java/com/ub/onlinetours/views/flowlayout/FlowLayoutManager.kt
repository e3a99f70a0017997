/*
 * Lays out every adapter item in rows across the RecyclerView's width and starts a new row when an
 * item would cross the right padding edge. Scrolling is disabled and auto-measure is on. Each
 * layout pass therefore recycles all views and places all items again from position 0.
 */
package com.ub.onlinetours.views.flowlayout

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class FlowLayoutManager(context: Context) : RecyclerView.LayoutManager() {
    /**
     * 4 dp converted to pixels and truncated; it is used both between items in a row and between
     * rows.
     */
    private val itemSpacing: Int = (4*context.resources.displayMetrics.density).toInt()

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun canScrollVertically(): Boolean = false
    override fun isAutoMeasureEnabled(): Boolean = true

    // Places items left to right, wrapping to a new row when the next item does not fit
    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler, state: RecyclerView.State
    ) {
        // Pre-layout passes and empty adapters only scrap the current views, so nothing is placed.
        if (state.isPreLayout || itemCount == 0) {
            detachAndScrapAttachedViews(recycler)
            return
        }

        detachAndScrapAttachedViews(recycler)

        var offsetX = getPaddingLeft()
        var offsetY = getPaddingTop()
        var lineHeight = 0

        // parentWidth is the x coordinate of the right content edge, matching offsetX, which
        // starts at the left padding.
        val parentWidth = width - getPaddingRight()

        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)

            val childWidth = getDecoratedMeasuredWidth(view)
            val childHeight = getDecoratedMeasuredHeight(view)

            val space = itemSpacing

            // With no padding, width 100, spacing 4 and items 40 px wide, items go at x 0 and 44,
            // and the third wraps because 88 + 40 > 100.
            if (offsetX + childWidth > parentWidth) {
                offsetX = getPaddingLeft()
                // The next row starts below the tallest item of the finished row plus the spacing.
                offsetY += lineHeight + space
                lineHeight = 0
            }

            layoutDecorated(view, offsetX, offsetY, offsetX + childWidth, offsetY + childHeight)

            offsetX += childWidth + space
            if (childHeight > lineHeight) lineHeight = childHeight
        }
    }
}
