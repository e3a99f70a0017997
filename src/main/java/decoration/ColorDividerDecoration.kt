/*
 * Draws a 1dp filled divider in the given color between RecyclerView items, with 24dp of gap above
 * and below it. getItemOffsets reserves that space under each item except the last adapter item.
 * onDraw paints into the reserved space under each visible child except the last one on screen.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ColorDividerDecoration(context: Context, color: Int) : RecyclerView.ItemDecoration() {
    private val paint: Paint = Paint()
    private val thickness: Int
    private val spacing: Int

    init {
        paint.color = color
        paint.style = Paint.Style.FILL

        // Sizes are converted from dp to pixels and truncated by toInt, so at density 2.0
        // thickness is 2px and spacing is 48px.
        thickness = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1f,
            context.resources.displayMetrics
        ).toInt()

        spacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f,
            context.resources.displayMetrics
        ).toInt()

    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The adapter must be set, or the !! throws. Each other item gets thickness plus twice the
        // spacing, for example 2 + 2*48 = 98px.
        if (parent.getChildAdapterPosition(view) != parent.adapter!!.itemCount - 1) {
            outRect.bottom = thickness + 2 * spacing
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()

        val childCount = parent.childCount
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // Starts one spacing below the child's bottom margin, which centers the line in the
            // offset.
            val top = child.bottom + params.bottomMargin + spacing.toFloat()
            val bottom = top + thickness

            c.drawRect(left, top, right, bottom, paint)
        }
    }

}
