/*
 * Adds horizontal spacing around RecyclerView items. The first item gets leftSpacing on its left,
 * every item but the last gets rightSpacing on its right, and the last gets lastSpacing instead,
 * so gaps between items come only from right offsets.
 */
package app.tracking

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val leftSpacing: Int,
    private val rightSpacing: Int,
    private val lastSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With three items, position 0 gets leftSpacing and rightSpacing, 1 gets rightSpacing, and
        // 2 gets lastSpacing. A single item gets leftSpacing and lastSpacing, and a view with no
        // adapter position (-1) gets rightSpacing only.
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount

        if (position == 0) {
            outRect.left = leftSpacing
        }

        if (position != itemCount - 1) {
            outRect.right = rightSpacing
        } else {
            outRect.right = lastSpacing
        }
    }
}
