/*
 * Left-swipe handler that reveals a fixed-width delete area behind a RecyclerView item instead of
 * removing it, since onSwiped does nothing. While the finger is down, onChildDraw moves the card
 * along with the drag. After release it settles the card open or closed with a single animation
 * and reports an opened card through onRevealed. drawBg paints the rounded background and the icon
 * on every pass.
 */
package com.ub.onlinetours.utils.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import kotlin.math.abs
import kotlin.math.max

class SwipeToDeleteCallback(
    context: Context,
    private val canSwipe: (RecyclerView.ViewHolder) -> Boolean,
    private val iconEndPaddingDp: Float? = null,
    private val onRevealed: (RecyclerView.ViewHolder) -> Unit
) : ItemTouchHelper.Callback() {

    private val revealDp = 76f
    private val overdragDp = 120f
    private val openThresholdDp = 24f
    private val cornerRadiusDp = 16f
    private val settleDurationMs = 380L
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.BackgroundError)
        style = Paint.Style.FILL
    }

    private val icon = requireNotNull(
        ContextCompat.getDrawable(context, R.drawable.ic_delete)
    )

    private val interpolator = DecelerateInterpolator()
    /**
     * Position whose settle animation has already been started. It is reset on each new drag, so a
     * release starts one animation and not one per redraw frame.
     */
    private var lastAnimatedPos: Int? = null

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Returning 0 disables both drag and swipe for items that canSwipe rejects.
        return if (canSwipe(viewHolder)) {
            makeMovementFlags(0, ItemTouchHelper.LEFT)
        } else {
            0
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val pos = viewHolder.absoluteAdapterPosition
        if (pos == RecyclerView.NO_POSITION) return

        val itemView = viewHolder.itemView
        val dm = recyclerView.resources.displayMetrics

        // Sizes are in dp scaled by density. At density 2 the card opens to 152 px, may be dragged
        // to 240 px and settles open past 48 px.
        val revealPx = revealDp * dm.density
        val overdragPx = overdragDp * dm.density
        val openThreshPx = openThresholdDp * dm.density
        val radiusPx = cornerRadiusDp * dm.density
        val edgePx = radiusPx + (2f * dm.density) // даём чуть запаса

        if (isCurrentlyActive) {
            lastAnimatedPos = null
            itemView.animate().cancel()
            // Right drags are ignored, and a 300 px left drag at density 2 stops at -240 px.
            val dragged = dX.coerceIn(-overdragPx, 0f)
            itemView.translationX = dragged
            drawBg(canvas, itemView, dragged, radiusPx, edgePx)
            return
        }

        val cur = itemView.translationX
        // At density 2, a card released at -40 px returns to 0, while one released at -60 px
        // settles at -152 px.
        val target = if (abs(cur) >= openThreshPx) -revealPx else 0f

        //    ширину бейджа берём по фактическому translationX.
        drawBg(canvas, itemView, cur, radiusPx, edgePx)

        if (lastAnimatedPos != pos) {
            lastAnimatedPos = pos

            itemView.animate()
                .translationX(target)
                .setDuration(settleDurationMs)
                .setInterpolator(interpolator)
                .withEndAction {
                    // Reported only when the card ends open and the holder still sits at the same
                    // position, so a moved or rebound holder is skipped.
                    if (target < 0f && viewHolder.absoluteAdapterPosition == pos) {
                        onRevealed(viewHolder)
                    }
                }
                .start()
        }
    }

    /**
     * Super is not called, so the translation set here stays and an open card remains open.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.invalidate()
        recyclerView.invalidate()
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    private fun drawBg(
        canvas: Canvas,
        itemView: View,
        dX: Float,
        radiusPx: Float,
        edgePx: Float
    ) {
        if (dX >= 0f) return

        val absDx = abs(dX)
        val y1 = itemView.top.toFloat()
        val y2 = itemView.bottom.toFloat()
        val x2 = itemView.right.toFloat()
        // фон начинается левее сдвинутого края карточки на edgePx
        val x1 = max(itemView.left.toFloat(), x2 - absDx - edgePx)

        val rect = RectF(x1, y1, x2, y2)

        val radii = floatArrayOf(
            0f, 0f,                 // top-left
            radiusPx, radiusPx,     // top-right
            radiusPx, radiusPx,     // bottom-right
            0f, 0f                  // bottom-left
        )

        val path = Path().apply {
            addRoundRect(rect, radii, Path.Direction.CW)
        }
        canvas.drawPath(path, bgPaint)

        val m = (itemView.height - icon.intrinsicHeight) / 2
        val iconTop = itemView.top + m
        val iconBottom = iconTop + icon.intrinsicHeight
        val dm = itemView.resources.displayMetrics

        // Without a set padding, the icon's gap from the right edge equals its top gap m; a 100 px
        // item with a 24 px icon gives 38.
        val endPad = iconEndPaddingDp?.let { (it * dm.density).toInt() } ?: m
        val iconRight = itemView.right - endPad
        val iconLeft = iconRight - icon.intrinsicWidth

        icon.setBounds(iconLeft, iconTop, iconRight, iconBottom)
        icon.draw(canvas)
    }
}
