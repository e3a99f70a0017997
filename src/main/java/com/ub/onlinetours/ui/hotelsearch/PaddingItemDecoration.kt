/*
 * Sets item offsets for RecyclerView lists, with the integer classId choosing one of several
 * spacing rules. Most rules look only at the item's adapter position, using first, last, or even
 * and odd positions. Classes 3, 4 and 5 use verticalPadding as a raw value, while the other
 * classes pass values through getDp. No state changes after construction, so one instance can be
 * shared by any list that uses the same rule.
 */
package com.ub.onlinetours.ui.hotelsearch

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.ui.hoteloverview.adapters.BlockContentAdapter
import com.ub.onlinetours.utils.getDp

class PaddingItemDecoration(
    private val verticalPadding: Int,
    private val classId: Int,
) : RecyclerView.ItemDecoration() {
    /**
     * With this constructor verticalPadding is zero, so rules that add it give no gap, while
     * classes 6 and 7 fall back to 16.getDp() for the first item's left offset.
     */
    constructor(classId: Int) : this(0, classId)

    /**
     * Only the fields named in the chosen branch are assigned, and every other side of outRect
     * keeps the value RecyclerView passed in.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (classId) {
            // Only the first item gets a top offset, so the padding appears once above the list
            // and not between items.
            0 -> when (parent.getChildAdapterPosition(view)) {
                0 -> outRect.top = verticalPadding.getDp()
            }

            1 -> {
                // This block view holder never gets top spacing, whatever its position, and the
                // check runs before the position rule.
                if (parent.getChildViewHolder(view) is BlockContentAdapter.RichContentNoneBlockVH) {
                    outRect.top = 0.getDp()
                } else {
                    when (parent.getChildAdapterPosition(view)) {
                        0 -> outRect.top = 0.getDp()
                        else -> outRect.top = verticalPadding.getDp()
                    }
                }
            }

            2 -> {
                when (parent.getChildAdapterPosition(view)) {
                    // The first item has its bottom explicitly zeroed, and every later item gets
                    // verticalPadding on top instead.
                    0 -> outRect.bottom = 0.getDp()

                    else -> {
                        outRect.top = verticalPadding.getDp()
                    }
                }
            }

            // Two-column split: with verticalPadding 20, even positions get right 10 and odd ones
            // get left 10, so paired cells are 20 apart, and each gets bottom 20.
            3 -> {
                val position = parent.getChildAdapterPosition(view)
                outRect.bottom = verticalPadding
                when {
                    position % 2 == 0 -> {
                        outRect.right = verticalPadding / 2
                    }

                    else -> {
                        outRect.left = verticalPadding / 2
                    }
                }

            }
            // Same rule as the fallback branch, but verticalPadding is not passed through getDp.
            4 -> {
                when (parent.getChildAdapterPosition(view)) {
                    0 -> outRect.top = 0
                    else -> outRect.top = verticalPadding
                }
            }
            // Identical to class 3: the half-gap goes to the right on even positions and to the
            // left on odd ones.
            5 -> {
                val position = parent.getChildAdapterPosition(view)
                outRect.bottom = verticalPadding
                when {
                    position % 2 == 0 -> {
                        outRect.right = verticalPadding / 2
                    }

                    else -> {
                        outRect.left = verticalPadding / 2
                    }
                }
            }
            // Horizontal row: the first item gets a left inset, each later item gets left 8, and
            // the last gets right 16. In a one-item list position 0 is also itemCount - 1, so it
            // gets both sides.
            6 -> {
                val position = parent.getChildAdapterPosition(view)
                val itemCount = parent.adapter?.itemCount ?: 0
                when (position) {
                    0 -> if (verticalPadding != 0) outRect.left = verticalPadding.getDp()
                         else outRect.left = 16.getDp()
                    else -> outRect.left = 8.getDp()
                }
                when (position) {
                    itemCount - 1 -> outRect.right = 16.getDp()
                }
            }
            // Same as class 6, but with a gap of 12 between items instead of 8.
            7 -> {
                val position = parent.getChildAdapterPosition(view)
                val itemCount = parent.adapter?.itemCount ?: 0
                when (position) {
                    0 -> if (verticalPadding != 0) outRect.left = verticalPadding.getDp()
                         else outRect.left = 16.getDp()
                    else -> outRect.left = 12.getDp()
                }
                when (position) {
                    itemCount - 1 -> outRect.right = 16.getDp()
                }
            }
            else -> when (parent.getChildAdapterPosition(view)) {
                // Any other classId: no top offset on the first item and verticalPadding above
                // every later one.
                0 -> outRect.top = 0.getDp()
                else -> outRect.top = verticalPadding.getDp()
            }
        }
    }
}
