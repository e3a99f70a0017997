/*
 * Keeps a ViewPager2's inner list in control of horizontal swipes while letting ancestors take
 * over other gestures. The start point is kept in shared Ref holders across events, and every
 * branch returns false so the view still handles the touch itself.
 */
package com.ub.onlinetours.ui.hoteloverview

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class PagerTouchInterceptListener(
    private val startX: Ref.FloatRef,
    private val startY: Ref.FloatRef,
    private val touchSlop: Int
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX.element = event.x
                startY.element = event.y
                view.parent.requestDisallowInterceptTouchEvent(true)
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(event.x - startX.element)
                val dy = abs(event.y - startY.element)
                // The parent may intercept only while the gesture is not a clear horizontal drag
                val isHorizontal = dx > dy && dx > touchSlop
                view.parent.requestDisallowInterceptTouchEvent(isHorizontal)
                return false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }
}
