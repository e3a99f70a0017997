package app.reviews.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Mode 0 sets left and right gaps for a horizontal row. Any other mode sets only bottom gaps for a
 * vertical list.
 */
class SpacingItemDecoration(
    private val edgeSpacing: Int,
    private val itemSpacing: Int,
    private val mode: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (mode) {
            0 -> {
                val position = parent.getChildAdapterPosition(view)
                val itemCount = state.itemCount
                // Position 0 is checked before the last position. A single-item list therefore
                // gets edgeSpacing on the left and itemSpacing on the right.
                if (position == 0) {
                    // Первый элемент: левый большой отступ, правый маленький
                    outRect.left = edgeSpacing
                    outRect.right = itemSpacing
                } else if (position == itemCount - 1) {
                    // Последний элемент: только правый большой отступ
                    outRect.right = edgeSpacing
                } else {
                    // Средние элементы: только правый маленький отступ
                    outRect.right = itemSpacing
                }
            }
            else -> {
                val position = parent.getChildAdapterPosition(view)
                if (position == RecyclerView.NO_POSITION) return

                val adapter = parent.adapter
                // Without an adapter no item counts as last, so every item gets edgeSpacing at the
                // bottom.
                if (adapter != null && position == adapter.itemCount - 1) {
                    // Последний элемент: только нижний маленький отступ
                    outRect.bottom = itemSpacing
                } else {
                    // Все остальные элементы: только нижний большой отступ
                    outRect.bottom = edgeSpacing
                }
            }
        }
    }
}
