/*
 * Sets spacing around RecyclerView items, and the type code chosen at construction decides which
 * edge gets which gap. Most types give the first or last item a different gap from the rest, based
 * on the child's adapter position. Types 2 and 4 take their item count from a specific adapter
 * class and cast the attached adapter to that class.
 */
package hotels

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.overview.AlertAdapter
import app.ui.overview.EmptyViewHolder3
import com.ub.onlinetours.ui.hotelgallery.adapter.GalleryCategoriesAdapter
import com.ub.onlinetours.utils.dp

class ItemSpacingDecoration(
    private val type : Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        when (type) {
            0, 1 -> {
                // Types 0 and 1 give the first item 16dp on the left and the others 12dp, and the
                // last item also gets 16dp on the right. With three items the gaps read 16, 12, 12
                // and a trailing 16.
                val pos = parent.getChildAdapterPosition(view)
                val itemCount = parent.adapter?.itemCount ?: 0
                if (pos == 0) {
                    outRect.left = 16.dp
                } else {
                    outRect.left = 12.dp
                }
                if (pos == itemCount - 1) {
                    outRect.right = 16.dp
                }
            }
            2 -> {
                val pos = parent.getChildAdapterPosition(view)
                // Type 2 requires a GalleryCategoriesAdapter and separates items by 8dp, leaving
                // the last item flush on the right.
                val adapter = parent.adapter as GalleryCategoriesAdapter

                val lastIndex = adapter.items.size - 1
                if (pos == lastIndex) {
                    outRect.right = 0.dp
                } else {
                    outRect.right = 8.dp
                }
            }
            3 -> {
                parent.findContainingItemView(view)?.let {
                    parent.getChildViewHolder(it)
                }
            }
            4 -> {
                val pos = parent.getChildAdapterPosition(view)
                // Type 4 only works with an AlertAdapter, and it counts alerts.size rather than
                // itemCount.
                val adapter = parent.adapter as AlertAdapter

                // The last alert has no bottom gap, and every other alert gets 10dp below it.
                if (pos == adapter.alerts.size - 1) {
                    outRect.bottom = 0.dp
                } else {
                    outRect.bottom = 10.dp
                }
            }
            5 -> {
                // An empty row gets no top gap. Every other item gets 8dp.
                if (parent.getChildViewHolder(view) is EmptyViewHolder3) {
                    outRect.top = 0.dp
                } else {
                    outRect.top = 8.dp
                }
            }
            6 -> {
                // Type 6 puts 24dp above every item after the first, and the default type does the
                // same with 8dp.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = 0.dp
                } else {
                    outRect.top = 24.dp
                }
            }
            else -> {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = 0.dp
                } else {
                    outRect.top = 8.dp
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (type == 3) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val itemView = parent.findContainingItemView(child)
                if (itemView != null) {
                    parent.getChildViewHolder(itemView)
                }
            }
        }
    }
}
