/*
 * Wraps a horizontally scrolling child so that its parent stops intercepting touches once a drag
 * is judged horizontal. The choice is made once per gesture and held until the finger lifts or the
 * gesture is cancelled.
 */
package com.ub.onlinetours.ui.hotelmap.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

import hotelmap.DragDirection

import kotlin.math.abs

class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var initialX = 0f
    private var initialY = 0f
    private val touchSlop by lazy(LazyThreadSafetyMode.NONE) { ViewConfiguration.get(context).scaledTouchSlop }

    // Horizontal movement must exceed vertical movement by this factor to count as a horizontal drag
    private val direction = 1.5f
    private var dragDirection = DragDirection.NONE
    /**
     * Example: with a touch slop of 24 px this is 7.2 px, so a move of dx 10 and dy 5 counts as
     * horizontal, since 10 > 7.2 and 10 > 5 × 1.5.
     */
    private val horizontalSlop by lazy(LazyThreadSafetyMode.NONE) { touchSlop * 0.3f }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialX = ev.x
                initialY = ev.y
                dragDirection = DragDirection.NONE
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - initialX
                val dy = ev.y - initialY
                val absDx = abs(dx)
                val absDy = abs(dy)

                // Once the drag is horizontal it is not re-evaluated, so later vertical movement
                // still keeps the parent from intercepting.
                if (dragDirection == DragDirection.NONE) {
                    if (absDx > horizontalSlop && absDx > absDy * direction) {
                        dragDirection = DragDirection.HORIZONTAL
                    }
                }
                val dragHorizontal = dragDirection == DragDirection.HORIZONTAL
                parent.requestDisallowInterceptTouchEvent(dragHorizontal)
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                dragDirection = DragDirection.NONE
            }
        }
        // This view never decides interception itself; it only steers the parent and leaves the
        // decision to FrameLayout.
        return super.onInterceptTouchEvent(ev)
    }
}
