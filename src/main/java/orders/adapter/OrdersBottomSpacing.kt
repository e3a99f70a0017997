/*
 * An item decoration that gives the list's final row a 37 dp bottom offset, but only when that row
 * is an order card; the empty-state panel and every other row keep zero offsets.
 */
package orders.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.utils.DpUtils
import com.ub.onlinetours.R

// Adds extra space below the last order card.
internal class OrdersBottomSpacing : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemType = parent.adapter?.getItemViewType(parent.getChildAdapterPosition(view))
        // Example: with five items, only the view at adapter position 4 is padded, and only if its
        // view type is item_orders; itemCount comes from the layout pass's State.
        if (itemType == R.layout.item_orders
            && parent.getChildAdapterPosition(view) == state.itemCount - 1
        ) {
            outRect.bottom = DpUtils.dpToPx(view, 37).toInt()
        }
    }
}
