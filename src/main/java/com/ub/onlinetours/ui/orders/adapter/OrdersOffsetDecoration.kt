/*
 * Supplies per-item spacing for several RecyclerView lists, with the constructor's classId
 * choosing which rule getItemOffsets applies. Most rules add a fixed gap between items and drop it
 * at the first or last item, or for one view holder type, so no extra space is left at the list
 * edge. Sides a branch does not set are left as passed in.
 */
package com.ub.onlinetours.ui.orders.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.utils.DpUtils as L
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hotelgallery.adapter.GalleryCategoriesAdapter
import com.ub.onlinetours.ui.hoteloverview.adapters.AlertsAdapter
import com.ub.onlinetours.ui.hoteloverview.adapters.RichContentAdapter.RichContentNoneBlockVH
import com.ub.onlinetours.utils.getDp

class OrdersOffsetDecoration(private val classId: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when(classId) {
            1 -> {
                // The adapter must be a GalleryCategoriesAdapter or the cast throws; with three
                // categories, positions 0 and 1 get getDp(8) on the right and position 2 gets
                // getDp(0).
                if ( parent.getChildAdapterPosition(view) == (parent.adapter as GalleryCategoriesAdapter).items.size - 1)
                    outRect.right = getDp(0)
                else
                    outRect.right = getDp(8)
            }
            2 -> {
                if ( parent.getChildAdapterPosition(view) == (parent.adapter as AlertsAdapter).items.size - 1)
                    outRect.bottom = getDp(0)
                else
                    outRect.bottom = getDp(10)
            }
            3 -> {
                // Compares the holder type rather than the position, so every
                // RichContentNoneBlockVH gets no top gap wherever it sits.
                if(parent.getChildViewHolder(view) is RichContentNoneBlockVH)
                    outRect.top = getDp(0)
                else
                    outRect.top = getDp(6)
            }
            4 -> {
                // A view with no adapter position gets NO_POSITION (-1) from
                // getChildAdapterPosition, which is not 0, so it falls to the gap branch.
                if(parent.getChildAdapterPosition(view) == 0)
                    outRect.top = getDp(0)
                else
                    outRect.top = getDp(24)
            }
            5 -> {
                if(parent.getChildAdapterPosition(view) == 0)
                    outRect.top = getDp(0)
                else
                    outRect.top = getDp(8)
            }
            0 -> {
                // The view type is compared with a layout resource id, and the last position comes
                // from state.itemCount, not from the adapter.
                val itemViewType = parent.adapter?.getItemViewType(parent.getChildAdapterPosition(view))
                if (itemViewType == R.layout.item_orders &&
                    parent.getChildAdapterPosition(view) == state.itemCount - 1
                ) {
                    // Only the last row, and only if it is an orders row, gets extra bottom space.
                    outRect.bottom = L.dpToPx(view, 37).toInt()
                }
            }
            else -> {
                if(parent.getChildAdapterPosition(view) == 0)
                    outRect.top = getDp(0)
                else
                    outRect.top = getDp(8)
            }
        }

    }
}
