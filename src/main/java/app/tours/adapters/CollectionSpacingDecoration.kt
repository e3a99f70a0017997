/*
 * Adds spacing around RecyclerView items in one of several schemes chosen by mode, most of them
 * keyed on the item's adapter position. RecyclerView clears outRect before each call, so any side
 * a mode leaves alone stays 0. Most modes pass values through toPx, the imported getDp. Modes 5,
 * 7, 8 and the default use spacing as given.
 */
package app.tours.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.overview.EmptyViewHolder2
import com.ub.onlinetours.utils.getDp as toPx

// mode selects the offset scheme applied to each item
class CollectionSpacingDecoration(
    private val spacing: Int,
    private val mode: Int
) : RecyclerView.ItemDecoration() {

    /**
     * spacing becomes 0. Modes 0 and 1 then fall back to 16 for the first item, and the other
     * modes add no spacing-based offset.
     */
    constructor(mode: Int) : this(0, mode)
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            // Horizontal row. For example, with spacing 0 and three items, item 0 gets left 16,
            // items 1 and 2 get left 8, and item 2 also gets right 16.
            0 -> {
                val size = parent.adapter?.itemCount ?: 0
                when (parent.getChildAdapterPosition(view)) {
                    0 -> {
                        if (spacing != 0) outRect.left = spacing.toPx()
                        else outRect.left = 16.toPx()
                    }
                    else -> outRect.left = 8.toPx()
                }
                if (parent.getChildAdapterPosition(view) == size - 1) {
                    outRect.right = 16.toPx()
                }
            }
            // Same as mode 0, with a gap of 12 between items instead of 8.
            1 -> {
                val size = parent.adapter?.itemCount ?: 0
                when (parent.getChildAdapterPosition(view)) {
                    0 -> {
                        if (spacing != 0) outRect.left = spacing.toPx()
                        else outRect.left = 16.toPx()
                    }
                    else -> outRect.left = 12.toPx()
                }
                if (parent.getChildAdapterPosition(view) == size - 1) {
                    outRect.right = 16.toPx()
                }
            }
            2 -> {
                if (parent.getChildAdapterPosition(view) == 0) outRect.top = spacing.toPx()
            }

            3 -> {
                val position = parent.getChildAdapterPosition(view)
                // Empty holders get no top offset, whatever their position.
                if (parent.getChildViewHolder(view) is EmptyViewHolder2) {
                    outRect.top = 0.toPx()
                    return
                }

                outRect.top = when (position) {
                    0 -> 0.toPx()
                    else -> spacing.toPx()
                }
            }
            // Item 0 keeps zero offsets, and every later item gets spacing on top.
            4 -> {
                when (parent.getChildAdapterPosition(view)) {
                    0 -> outRect.bottom = 0.toPx()
                    else -> outRect.top = spacing.toPx()
                }
            }
            5 -> {
                val position = parent.getChildAdapterPosition(view)
                // Skips views with no adapter position, such as ones being removed during an
                // animation, leaving all their offsets at zero.
                if (position != RecyclerView.NO_POSITION) {
                    when (position) {
                        0 -> outRect.top = 0
                        else -> outRect.top = spacing
                    }
                }
            }
            6 -> {
                when (parent.getChildAdapterPosition(view)) {
                    0 -> outRect.top = 0.toPx()
                    else -> outRect.top = spacing.toPx()
                }
            }
            7 -> {
                // two-column grid: half the spacing on the inner side of each column
                val itemPosition = parent.getChildAdapterPosition(view)
                // Even positions form the left column and odd ones the right. With spacing 16,
                // position 4 gets right 8 and position 5 gets left 8, and both get bottom 16.
                val itemIndex = itemPosition % 2

                outRect.bottom = spacing
                when (itemIndex) {
                    0 -> outRect.right = (spacing / 2)
                    else -> outRect.left = (spacing / 2)
                }
            }
            // Same as mode 6, but spacing is used without toPx.
            8 -> {
                when (parent.getChildAdapterPosition(view)) {
                    0 -> outRect.top = 0
                    else -> outRect.top = spacing
                }
            }
            else -> {
                // Any unlisted mode uses the same two-column scheme as mode 7.
                val itemPosition = parent.getChildAdapterPosition(view)
                val itemIndex = itemPosition % 2

                outRect.bottom = spacing
                when (itemIndex) {
                    0 -> outRect.right = (spacing / 2)
                    else -> outRect.left = (spacing / 2)
                }
            }
        }
    }


}
