/*
 * Draws a thin horizontal line between the rows of a vertical RecyclerView and reserves room for
 * it. getItemOffsets adds space below every item except the adapter's last, and onDraw paints a
 * filled rectangle of the given color in that space, as wide as the list minus its horizontal
 * padding.
 */
package com.ub.onlinetours.ui.filters.adapters.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

class SpaceDividerDecoration(
    context: Context,
    @ColorInt color: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        this.color = color
        style = Paint.Style.FILL
    }

    /**
     * Sizes are converted from dp once, at construction; at a density of 2.0 the line is 2 px tall
     * and each padding is 48 px.
     */
    private val dividerHeightPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics
    ).toInt()

    private val paddingPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics
    ).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        // Every item but the last gets room for the divider with padding above and below it
        if (position != parent.adapter!!.itemCount - 1) {
            // At density 2.0 this is 2 + 48 * 2 = 98 px below the item.
            outRect.bottom = dividerHeightPx + paddingPx * 2
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()

        // Stops before the last attached child, so no line is drawn below it.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // The line starts one padding below the child's bottom margin, so it sits in the
            // middle of the reserved gap.
            val top = (child.bottom + params.bottomMargin + paddingPx).toFloat()
            val bottom = top + dividerHeightPx

            c.drawRect(left, top, right, bottom, paint)
        }
    }
}
