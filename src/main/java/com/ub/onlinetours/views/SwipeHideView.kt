/*
 * Dismisses a chosen view by swipe. After setViewToAnimate, every touch on this layout feeds a
 * GestureDetector. A mostly vertical fling then slides the view out while fading it.
 */
package com.ub.onlinetours.views

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs

class SwipeHideView(
    context: Context,
    attributes: AttributeSet?
) : FrameLayout(context, attributes, 0) {

    companion object {
        const val defaultFlag = 0
    }

    val gestureDetector: GestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // A vertical fling hides the view towards the fling.
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Flings with horizontal speed at least as large as vertical speed are ignored and
            // left unconsumed.
            if (abs(velocityY) <= abs(velocityX)) return false
            animateOut(velocityY < 0)
            return true
        }
    })

    private var viewToAnimate : View? = null

    fun animateOut(isUp : Boolean) {
        // Does nothing until a view has been set. The view moves by its own height and becomes
        // GONE only after the 500ms animation ends.
        viewToAnimate?.let { view ->
            val translation = if (isUp) -view.height.toFloat() else view.height.toFloat()
            view
                .animate()
                .alpha(0f)
                .translationY(translation)
                .setDuration(500L)
                .withEndAction { view.visibility = View.GONE }
                .start()
        }
    }

    fun setViewToAnimate(view : View) {
        viewToAnimate = view
        // Every touch goes to the gesture detector; a release also clicks the view.
        setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_UP) view.performClick()
            // Returning true claims the whole gesture, so the detector also receives the move and
            // up events that a fling needs.
            true
        }
    }
}
